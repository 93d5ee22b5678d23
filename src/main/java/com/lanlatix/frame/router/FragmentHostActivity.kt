package com.lanlatix.frame.router

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The activity that a fragment route opens in: it shows the fragment named by its intent, with the
 * intent's extras as the fragment's arguments.
 */
class FragmentHostActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a restore the fragment manager brings the fragment back by itself.
        if (savedInstanceState != null) return
        val className = intent.getStringExtra(EXTRA_FRAGMENT) ?: return finish()
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, className)
        fragment.arguments = intent.extras
        supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, className).commitNow()
    }

    companion object {
        const val EXTRA_FRAGMENT = "com.lanlatix.frame.router.fragment_class"
    }
}
