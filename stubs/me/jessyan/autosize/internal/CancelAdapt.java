// Stand-in for AndroidAutoSize's CancelAdapt (me.jessyan.autosize, not served here): an empty marker
// interface; an activity that implements it asks not to have its screen density adapted.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
