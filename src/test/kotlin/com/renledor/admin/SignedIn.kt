package com.renledor.admin

import com.renledor.testing.Accounts
import com.renledor.testing.Graph
import io.github.jan.supabase.gotrue.auth
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource

/**
 * Between the stand-ins and the activity: a new account of [role] made in the stand-in and signed
 * in through the app's own AuthRepository, so the splash sends it on; [seed] first puts in the
 * backend rows the first screen reads when it opens.
 */
class SignedIn(
    private val role: String,
    private val createdAt: Instant = Instant.now(),
    private val seed: (Accounts.Account) -> Unit = {}
) : ExternalResource() {
    lateinit var account: Accounts.Account

    override fun before() {
        account = Accounts.create(role, createdAt = createdAt)
        seed(account)
        runBlocking {
            // The client loads its stored session first; signing in before that ends would be undone.
            Graph.singleton.provideSupabaseClientProvider.get().auth.awaitInitialization()
            Graph.singleton.authRepositoryProvider.get().signIn(account.email, account.password).getOrThrow()
        }
    }
}
