/*
 * Adapts a view click to a single callback interface, tagging each click with the integer id fixed
 * at construction so one listener can tell many sources apart.
 */
package com.galderen.modiplay.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
public interface Listener {
void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) ;
}
final Listener mListener;
final int mSourceId;
public OnClickListener(Listener listener, int id) {
mListener = listener;
mSourceId = id;
}
@Override
public void onClick(android.view.View callbackArg_0) {
mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
}
}
