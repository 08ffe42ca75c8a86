// Stand-in for static helpers merged by the app's shrinker (image library, lifecycle and media checks; outside libraries).
package com.bumptech.glide;

import androidx.lifecycle.ViewModel;

public final class h_2 {
    // A view-model factory's plain create(Class): the model's no-argument constructor.
    public static ViewModel A(Class modelClass) {
        try {
            return (ViewModel) modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }

    public static void o(String message, boolean expression) { if (!expression) throw new IllegalArgumentException(message); }

    public static void y(boolean expression) { if (!expression) throw new IllegalStateException(); }
}
