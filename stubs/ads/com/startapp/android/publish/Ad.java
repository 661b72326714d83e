/* Stand-in for the StartApp SDK: no ad network is reached here, so no ad ever loads. */
package com.startapp.android.publish;

/** An ad as StartApp would deliver it; none is delivered here. */
public class Ad {
}
