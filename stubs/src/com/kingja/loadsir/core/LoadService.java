// Stand-in for LoadSir (com.kingja.loadsir), not served here: takes the target's place in its parent with
// a FrameLayout that holds the target and lays the current state's view over it.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

public class LoadService<T> {
    private final Convertor<T> convertor;
    private final FrameLayout loadLayout;
    private final Context context;
    private final View successView;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private Class<? extends Callback> current = SuccessCallback.class;

    LoadService(Convertor<T> convertor, Object target, Callback.OnReloadListener onReloadListener,
                LoadSir.Builder builder) {
        this.convertor = convertor;
        ViewGroup parent;
        View content;
        if (target instanceof Activity) {
            parent = ((Activity) target).findViewById(android.R.id.content);
            content = parent.getChildAt(0);
        } else if (target instanceof View) {
            content = (View) target;
            parent = (ViewGroup) content.getParent();
        } else {
            throw new IllegalArgumentException("The target must be within Activity, Fragment, View.");
        }
        context = content.getContext();
        successView = content;
        ViewGroup.LayoutParams params = content.getLayoutParams();
        int index = parent == null ? 0 : parent.indexOfChild(content);
        if (parent != null) {
            parent.removeView(content);
        }
        loadLayout = new FrameLayout(context);
        loadLayout.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (parent != null) {
            if (params != null) {
                parent.addView(loadLayout, index, params);
            } else {
                parent.addView(loadLayout, index);
            }
        }
        callbacks.put(SuccessCallback.class, new SuccessCallback(content, context, onReloadListener));
        for (Callback callback : builder.callbacks) {
            // In this stub, copy() builds a new instance through the class's no-argument
            // constructor and carries over only the success-visible flag, and it throws if there
            // is no such constructor; LoadSir instead copies a Callback by serializing and
            // deserializing it, so other non-transient fields set on the registered instance do
            // not reach the copy here.
            callbacks.put(callback.getClass(), callback.copy().setCallback(context, onReloadListener));
        }
        if (builder.defaultCallback != null) {
            showCallback(builder.defaultCallback);
        }
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    public void showCallback(Class<? extends Callback> callback) {
        Callback state = find(callback);
        onMain(() -> {
            if (current != SuccessCallback.class && current != callback) {
                Callback previous = callbacks.get(current);
                loadLayout.removeView(previous.getRootView());
                previous.onDetach();
            }
            current = callback;
            if (callback == SuccessCallback.class) {
                successView.setVisibility(View.VISIBLE);
                return;
            }
            View view = state.getRootView();
            successView.setVisibility(state.getSuccessVisible() ? View.VISIBLE : View.INVISIBLE);
            if (view.getParent() != loadLayout) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                loadLayout.addView(view, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            state.onAttach(context, view);
        });
    }

    public void showWithConvertor(T t) {
        if (convertor == null) {
            throw new IllegalArgumentException("You haven't set the Convertor.");
        }
        showCallback(convertor.map(t));
    }

    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        Callback state = find(callback);
        transport.order(context, state.getRootView());
        return this;
    }

    public Class<? extends Callback> getCurrentCallback() {
        return current;
    }

    public FrameLayout getLoadLayout() {
        return loadLayout;
    }

    private Callback find(Class<? extends Callback> callback) {
        Callback state = callbacks.get(callback);
        if (state == null) {
            throw new IllegalArgumentException(String.format("The Callback (%s) is nonexistent.",
                    callback == null ? null : callback.getSimpleName()));
        }
        return state;
    }

    private void onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }
}
