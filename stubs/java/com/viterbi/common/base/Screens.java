package com.viterbi.common.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stand-in for the maker's framework (not served): what BaseActivity and BaseFragment share.
 */
final class Screens {

    private Screens() {
    }

    /**
     * Makes the screen's binding, the first type argument of its base class, over the inflated root.
     */
    @SuppressWarnings("unchecked")
    static <VB> VB bind(Class<?> screen, View root) {
        Type type = screen.getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            screen = screen.getSuperclass();
            type = screen.getGenericSuperclass();
        }
        try {
            Class<?> bindingClass = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
            return (VB) bindingClass.getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No binding for " + screen.getName(), e);
        }
    }

    static ProgressDialog showLoading(ProgressDialog dialog, Context context) {
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setMessage("加载中...");
        }
        dialog.show();
        return dialog;
    }

    static void hideLoading(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
