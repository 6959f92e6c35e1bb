package core;

import android.view.View;
import android.view.WindowInsetsController;

import app.compat.CompatHolder;

/** The insets-controller holder of API 30 and newer: the controller, or the view it is taken from. */
public class InsetsControllerHolder extends CompatHolder {

    public WindowInsetsController controller;
    public View view;

    public InsetsControllerHolder(Object target, int kind) {
        super(target, kind);
    }
}
