package com.dortario.application;

import dagger.hilt.android.HiltAndroidApp;

/**
 * The application as Android starts it: {@link UclientApplication} with Hilt's components (Hilt's long form).
 * Callers name UclientApplication, whose supertypes exist for the Kotlin compiler, which runs before
 * javac generates Hilt_UclientHiltApplication.
 */
@HiltAndroidApp(UclientApplication.class)
public class UclientHiltApplication extends Hilt_UclientHiltApplication {
}
