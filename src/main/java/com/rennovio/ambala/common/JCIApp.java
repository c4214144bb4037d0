/*
 * Application subclass that adds nothing, so every Application default applies.
 */
package com.rennovio.ambala.common;

import android.app.Application;

public class JCIApp extends Application {
}
