package com.velvatec.supreme.nachos.maker.interfaces;

/**
 * Interface to handle response from threads or async tasks
 */
public interface IAsyncCallback 
{
	/**
	 * Implementers put the work itself here and react to its end in onComplete.
	 */
	public void workToDo();
	public void onComplete();
}
