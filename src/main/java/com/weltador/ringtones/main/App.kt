package com.weltador.ringtones.main

class App : b.k.b_2() {

    companion object {
    }
}
