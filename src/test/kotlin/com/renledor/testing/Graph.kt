package com.renledor.testing

import androidx.test.core.app.ApplicationProvider
import com.renledor.app.DaggerRenleDorApp_HiltComponents_SingletonC
import com.renledor.app.RenleDorApp

/** The app's own Hilt graph, as the running Application built it: tests take singletons from it. */
object Graph {
    val app: RenleDorApp get() = ApplicationProvider.getApplicationContext()

    val singleton: DaggerRenleDorApp_HiltComponents_SingletonC.SingletonCImpl
        get() = app.generatedComponent() as DaggerRenleDorApp_HiltComponents_SingletonC.SingletonCImpl
}
