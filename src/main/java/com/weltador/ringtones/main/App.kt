/*
 * The Application class has no body, so its behaviour comes entirely from the multidex base class.
 */
package com.weltador.ringtones.main

class App : androidx.multidex.MultiDexApplication()
