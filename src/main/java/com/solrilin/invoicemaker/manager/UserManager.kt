/*
 * Keeps the app's single local user profile both in a DAO-backed store and in memory, keyed by a
 * uid saved in preferences. createOrUpdateUser reads that uid and loads and caches the row on the
 * io scheduler, then posts UpdateUserCompleted. When no uid exists, it inserts a new NORMAL user,
 * saves the uid and calls itself to load the new row. Each update method writes on the io
 * scheduler and then calls createOrUpdateUser, so the cache and bus listeners refresh. The methods
 * that set or raise counters skip the write while currentUser is still null.
 */
package com.solrilin.invoicemaker.manager

import co.solvaza.library.extension.showLog
import co.solvaza.library.managers.RxBus
import com.solrilin.invoicemaker.base_lib.data.local.IStorage
import com.solrilin.invoicemaker.base_lib.data.local.dao.UserDao
import com.solrilin.invoicemaker.base_lib.data.local.entry.User
import com.solrilin.invoicemaker.base_lib.localevent.UpdateUserCompleted
import com.solrilin.invoicemaker.base_lib.localevent.UserType
import com.solrilin.invoicemaker.base_lib.utils.SchedulerProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Date
import java.util.UUID
import timber.log.Timber

class UserManager(
    private val userDao: UserDao,
    private val pref: IStorage,
    private val schedulers: SchedulerProvider
) {

    /**
     * Null until the first load completes asynchronously, so a caller reading it right after
     * startup can still get null.
     */
    private var currentUser: User? = null

    fun getCurrentUser(): User? = currentUser

    /**
     * An empty string means no user has been created yet; it is set from the "pref_uid" preference
     * or from a new insert.
     */
    private var currentUid: String = ""

    /**
     * Collects every load and write started here, so clear() can cancel all pending work at once.
     */
    private val compositeDisposable = CompositeDisposable()

    // Loads the stored user; without a stored uid, a new user is created first and then loaded.
    fun createOrUpdateUser() {
        // Re-read on every call, so after the else branch saves a fresh uid, the recursive call
        // takes the load branch.
        currentUid = pref.getString("pref_uid", "")
        if (currentUid.isNotEmpty()) {
            compositeDisposable.add(
                Single.create<User> {
                    val user = userDao.getUserByUid(currentUid)
                    showLog("UserManager - getUserByUid $user")
                    it.onSuccess(user)
                }
                    .subscribeOn(schedulers.io())
                    .subscribe({
                        // There is no observeOn, so this assignment and the post run on the io
                        // thread. The cache is set before the event, so listeners calling
                        // getCurrentUser see the new row.
                        currentUser = it
                        RxBus.post(UpdateUserCompleted)
                    }, {
                        Timber.e(it)
                    })
            )
        } else {
            compositeDisposable.add(
                Single.create<String> {
                    // Only the uid, type and creation time are set; the counters and profile
                    // fields keep the constructor's defaults.
                    val newUid = UUID.randomUUID().toString()
                    val user = User(
                        uid = newUid,
                        userType = UserType.NORMAL.toString(),
                        createAt = Date().time,
                    )
                    userDao.insertUser(user)
                    showLog("UserManager - Create new user $user")
                    it.onSuccess(newUid)
                }
                    .subscribeOn(schedulers.io())
                    .subscribe({
                        currentUid = it
                        // The uid is saved only after the insert succeeds. If the insert throws,
                        // the error goes to Timber, the preference stays empty, and the next call
                        // creates a user again.
                        pref.setString("pref_uid", it)
                        // The second pass finds the non-empty uid and loads the row just inserted,
                        // which ends with the UpdateUserCompleted post.
                        createOrUpdateUser()
                    }, {
                        Timber.e(it)
                    })
            )
        }
    }

    fun clear() {
        // RxJava's clear disposes the current subscriptions but keeps the container open, so later
        // calls still run.
        compositeDisposable.clear()
    }

    /**
     * This merges profile fields into the stored row on the io scheduler, then reloads so the
     * cache and listeners see the result.
     */
    fun updateUser(newUser: User) {
        compositeDisposable.add(
            Completable.create {
                // Only the profile fields come from newUser; id, uid, counters and createAt are
                // kept from the loaded user, so a caller cannot reset either number through this
                // path.
                val user = User(
                    id = currentUser?.id,
                    uid = currentUid,
                    buzName = newUser.buzName,
                    buzLogoPath = newUser.buzLogoPath,
                    phone = newUser.phone,
                    email = newUser.email,
                    url = newUser.url,
                    listOfAddress = newUser.listOfAddress,
                    autoInvoiceNumber = currentUser?.autoInvoiceNumber,
                    autoEstimateNumber = currentUser?.autoEstimateNumber,
                    createAt = currentUser?.createAt,
                    updateAt = Date().time,
                )
                // updateAt is stamped with the current time, while createAt is carried over
                // unchanged.
                userDao.updateUser(user)
                showLog("UserManager - updateUser $user")
                it.onComplete()
            }
                .subscribeOn(schedulers.io())
                .subscribe({
                    createOrUpdateUser()
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * This sets the counter to an exact value, based on the cached user rather than a fresh read.
     * With no cached user nothing is written, but the reload still runs.
     */
    fun updateUserInvoiceNumber(number: Int) {
        compositeDisposable.add(
            Completable.create {
                currentUser?.let { user ->
                    val newUser = user.copy(
                        autoInvoiceNumber = number,
                    )
                    userDao.updateUser(
                        newUser
                    )
                }
                // Completion fires whether or not a write happened, so the reload runs in both
                // cases.
                it.onComplete()
            }
                .subscribeOn(schedulers.io())
                .subscribe({
                    createOrUpdateUser()
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * This adds one to the invoice counter, treating a missing value as 0: null becomes 1 and 5
     * becomes 6. If the DAO returns no row, the cached user is used instead.
     */
    fun increaseUserInvoiceNumber() {
        compositeDisposable.add(
            Completable.create {
                // The read happens on the io thread against the stored row, under a lock, so calls
                // made before the reload finishes each see the previous increment.
                synchronized(this) { currentUser?.let { userDao.getUserByUid(currentUid) ?: it }?.let { user ->
                    val newInvoiceNumber = (user.autoInvoiceNumber ?: 0) + 1
                    val newUser = user.copy(
                        autoInvoiceNumber = newInvoiceNumber,
                    )
                    userDao.updateUser(
                        newUser
                    )
                } }
                it.onComplete()
            }
                .subscribeOn(schedulers.io())
                .subscribe({
                    createOrUpdateUser()
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * Same as updateUserInvoiceNumber, but for the estimate counter; nothing is written before the
     * first load.
     */
    fun updateUserEstimateNumber(number: Int) {
        compositeDisposable.add(
            Completable.create {
                currentUser?.let { user ->
                    val newUser = user.copy(
                        autoEstimateNumber = number,
                    )
                    userDao.updateUser(
                        newUser
                    )
                }
                it.onComplete()
            }
                .subscribeOn(schedulers.io())
                .subscribe({
                    createOrUpdateUser()
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * This is the estimate counterpart of increaseUserInvoiceNumber: a stored 2 becomes 3, and
     * null becomes 1.
     */
    fun increaseEstimateNumber() {
        compositeDisposable.add(
            Completable.create {
                synchronized(this) { currentUser?.let { userDao.getUserByUid(currentUid) ?: it }?.let { user ->
                    val newEstimateNumber = (user.autoEstimateNumber ?: 0) + 1
                    val newUser = user.copy(
                        autoEstimateNumber = newEstimateNumber,
                    )
                    userDao.updateUser(
                        newUser
                    )
                } }
                it.onComplete()
            }
                .subscribeOn(schedulers.io())
                .subscribe({
                    createOrUpdateUser()
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * Both counters move in one write and one reload. For example, estimate 3 with invoice null
     * becomes estimate 4 and invoice 1.
     */
    fun increaseEstimateAndInvoiceNumber() {
        compositeDisposable.add(
            Completable.create {
                synchronized(this) { currentUser?.let { userDao.getUserByUid(currentUid) ?: it }?.let { user ->
                    val newEstimateNumber = (user.autoEstimateNumber ?: 0) + 1
                    val newInvoiceNumber = (user.autoInvoiceNumber ?: 0) + 1
                    val newUser = user.copy(
                        autoInvoiceNumber = newInvoiceNumber,
                        autoEstimateNumber = newEstimateNumber,
                    )
                    // A single update keeps the two counters from being persisted apart under the
                    // same lock.
                    userDao.updateUser(
                        newUser
                    )
                } }
                it.onComplete()
            }
                .subscribeOn(schedulers.io())
                .subscribe({
                    createOrUpdateUser()
                }, {
                    Timber.e(it)
                })
        )
    }
}
