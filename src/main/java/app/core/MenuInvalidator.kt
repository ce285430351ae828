package app.core

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.Parcel
import android.util.Size
import android.view.Surface
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl
import com.jalretix.postlogin.mb.myacc.MyAccounts
import com.jalretix.postlogin.mb.notification.NotificationSettingMenus
import com.jalretix.postlogin.mb.othserv.OtherServiceMenus
import com.jalretix.postlogin.mb.othserv.loans.LoanMenus
import com.jalretix.postlogin.mb.othserv.loans.loanaccs.ViewLoans
import com.jalretix.postlogin.mb.othserv.loans.loancal.LoanCalculatorMenus
import com.jalretix.postlogin.mb.payments.PaymentMenus
import com.jalretix.postlogin.mb.pdefault.chMpin.ChangeMPinNew
import com.jalretix.postlogin.mb.pdefault.chTpin.ChangeTpin
import com.jalretix.postlogin.mb.settings.SettingMenus

import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlin.coroutines.coroutineContext

import org.json.JSONObject

import retrofit2.Response

/**
 * One object serves many callback roles. `type` picks the role and `target` holds the object that
 * role forwards to. Each method casts `target` to the type its role expects, so calling a method
 * from another role throws ClassCastException.
 */
class MenuInvalidator (
    @JvmField val type: Int,
    @JvmField var target: Any?
)   :
    ResponseCallback,
    ChildBoundsCallback, RequestErrorListener, ImageReaderSource, ItemClickListener, AnnotationArgumentsVisitor,
    JsonResponseListener, SuccessTaskContinuation, FlowSource,
    FlingTarget, SuccessListener, FailureListener, CancelListener, RemoteInvocation,
    MessageTypeFactory {

    /**
     * `flag` is ignored and `target` starts null.
     */
    constructor(type: Int, flag: Boolean) : this(type, null)

    /**
     * Both int arguments are ignored; type 27 keeps only the scanner.
     */
    constructor(scanner: BarcodeScannerImpl, firstValue: Int, secondValue: Int) : this(27, scanner)

    /**
     * A null component throws NullPointerException here, before any field is set.
     */
    constructor(component: ServiceComponent) : this(28, Objects.requireNonNull(component))

    /**
     * One holder is shared by the binding and the factory, so it is built first. `target` ends as
     * a singleton provider of the wrapper.
     */
    constructor(context: Context) : this(24, null) {
        val holder = ContextHolder(context)
        val sourceProvider = SingletonProvider.of(DefaultSource.INSTANCE)
        val binding = ProviderBinding(27, holder)
        val factoryProvider = SingletonProvider.of(ComponentFactory(holder, sourceProvider, binding))
        target = SingletonProvider.of(ComponentWrapper(factoryProvider))
    }

    /**
     * Type 26 gets a latch of count 1 for the success, cancel and failure callbacks. Every other
     * type gets a 500 ms click throttle.
     */
    constructor(type: Int) : this(type, null) {
        when (type) {
            26 -> target = CountDownLatch(1)
            else -> target = ClickThrottle(500L)
        }
    }

    constructor(stream: CollectableStream) : this(17, stream)

    /**
     * With zero core threads, no size limit and a SynchronousQueue, tasks are never queued. Each
     * one goes to an idle thread or a new one, and idle threads exit after 60 seconds.
     */
    constructor(threadFactory: PoolThreadFactory) : this(
        20,
        ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory)
    )

    /**
     * The latch starts at 1, so whichever outcome arrives first releases the waiters. Later
     * countDown calls on a zero latch do nothing.
     */
    override fun onSuccess(result: Any?)                        { (target as CountDownLatch).countDown() }
     override fun onCanceled()                                   { (target as CountDownLatch).countDown() }
     override fun onFailure(e: Exception)                        { (target as CountDownLatch).countDown() }

    override fun visitEnd() { }

    /**
     * Type 6 fills the request session. Every other type treats `target` as the list fragment.
     */
    override fun onJsonResponse(response: JSONObject) {
        when(type) {
            6 -> {
                (target as RequestSession).status = ResultStatus.RECEIVED
                val body = "$response"
                (target as RequestSession).body = body
                // This cast requires the stored status to be a String.
                val status = (target as RequestSession).status as String
                // Dispatcher exceptions are swallowed so they never reach the caller of this
                // callback.
                try   { ((target as RequestSession).dispatcher as ResultDispatcher).dispatch(status, body) } catch (_: Exception) {
                }
            }
            else -> {
                (target as ListScreenFragment).progressDialog.dismiss()
                // The dialog is already dismissed, so it closes even when parsing below fails.
                try {
                    // A missing key at any of the three levels throws JSONException. The catch
                    // then leaves `isFetching` unchanged and opens no screen.
                    val encryptedBIBResponse =
                        response.getJSONObject(EncodedStrings.get(-222290112061121L)).getJSONObject(EncodedStrings.get(-222350241603265L)).getJSONArray(EncodedStrings.get(-222384601341633L))
                    val listData = ArrayList<String>()
                    for (i in 0 until encryptedBIBResponse.length()) {
                        listData.add(encryptedBIBResponse.getString(i))
                    }
                    (target as ListScreenFragment).itemsText = listData.toString()
                    (target as ListScreenFragment).isFetching = false
                    (target as ListScreenFragment).openScreen(ScreenCodes.listScreens[0], (target as ListScreenFragment).screenArgument)
                } catch (_: Exception) {
                }
            }
        }
    }

    override fun onRequestError(error: RequestError) {
        when(type) {
            6 -> {
                ((target as RequestSession).progressDialog as ProgressDialog).dismiss()
                val detail = error.detail
                (target as RequestSession).body = detail
                (target as RequestSession).status = if (StringTools.strip(detail).length != 0)
                    ResultStatus.RECEIVED else ResultStatus.NO_DATA
                val status = (target as RequestSession).status as String
                val body = (target as RequestSession).body as String
                try   { ((target as RequestSession).dispatcher as ResultDispatcher).dispatch(status, body) } catch (_: Exception) {
                }

            }
            else -> {
                (target as ListScreenFragment).progressDialog.dismiss()
                (target as ListScreenFragment).progressDialog.dismiss()
                try {
                    val errorMessage = error.message
                    UiHelper.showMessage((target as ListScreenFragment).hostActivity(), errorMessage)
                } catch (_: java.lang.Exception) {
                    // If showing the message throws, the same call is tried once more, uncaught.
                    val errorMessage = error.message
                    UiHelper.showMessage((target as ListScreenFragment).hostActivity(), errorMessage)
                }
            }
        }
    }

    override fun close()                                        { (target as WrappedImageReader).close() }
    override fun getHeight(): Int                               { return (target as WrappedImageReader).getHeight() }
       override fun getWidth(): Int                                { return (target as WrappedImageReader).getWidth() }
       override fun clearOnImageAvailableListener()                { (target as WrappedImageReader).clearOnImageAvailableListener() }
        override fun getMaxImages()    : Int                        { return (target as WrappedImageReader).getMaxImages() }
        override fun getSurface(): Surface?                         { return (target as WrappedImageReader).getSurface() }
         override fun getImageFormat(): Int                          { return (target as WrappedImageReader).getImageFormat() }
   /**
    * A null image from the reader stays null. Other images are wrapped with their size and
    * timestamp.
    */
   override fun acquireLatestImage(): FrameImage?              { return toImageProxy((target as WrappedImageReader).acquireLatestImage()) }
   /**
    * The listener is wrapped in a relay, so callbacks reach it through this object.
    */
   override fun setOnImageAvailableListener(listener: ImageAvailableListener, executor: Executor) { (target as WrappedImageReader).setOnImageAvailableListener(ImageAvailableRelay(this, 9, listener), executor) }
    override fun acquireNextImage(): FrameImage?                { return toImageProxy((target as WrappedImageReader).acquireNextImage()) }
     /**
      * The interface token must be written before the payload. A one-way transact returns no
      * reply, hence the null reply parcel.
      */
     override fun accept(client: Any?, resultSink: Any?) {
        val serviceClient: BaseServiceClient = client as RemoteServiceClient
        val sink = resultSink as TaskResultSink
        val stub: BinderStub = serviceClient.getService() as RemoteServiceStub
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(stub.descriptor)
        ParcelWriter.writeParcelable(parcel, (target as RequestParcel))
        // The parcel is recycled even if transact throws. In that case the sink never gets a
        // result.
        try { stub.remote.transact(1, parcel, null, IBinder.FLAG_ONEWAY) } finally { parcel.recycle() }
        sink.setResult(null)
    }

    /**
     * Anything other than a List throws ClassCastException.
     */
    override fun then(result: Any?): PendingTask<*>    = PendingTasks.forResult(result as List<*>)

    /**
     * Only one axis gets the velocity, and the first check wins when both pass. The cast truncates
     * toward zero, so 0.9f becomes 0 and no fling starts, returning false.
     */
    override fun startFling(velocityX: Float): Boolean {
        val recyclerView = (target as RecyclerView)
        var velX = 0
        var velY = 0
        if (recyclerView.Oooooo.OooO0o0()) {
            velY = velocityX.toInt()
        } else if (recyclerView.Oooooo.OooO0Oo()) {
            velX = velocityX.toInt()
        }
        return if (velX != 0 || velY != 0) {
            recyclerView.o00o0O()
            recyclerView.Oooo0O0(velX, velY, 0, Integer.MAX_VALUE)
        } else {
            false
        }
    }
       override fun visitAnnotation(classReference: ClassReference, uniqueName: SymbolName): AnnotationArgumentsVisitor? {
        return null
    }

    /**
     * Release runs whether collection completes, throws or is cancelled.
     */
    override suspend fun collect(collector: ValueCollector) {
        val safeCollector = SafeValueCollector(collector, coroutineContext)
        try {
            (target as CollectableStream).collectSafely(safeCollector)
        } finally {
            safeCollector.release()
        }
    }

    /**
     * The axis priority matches startFling. The factor is negated, and it is 0 when neither axis
     * passes.
     */
    override fun getScrollFactor(): Float = when {
        (target as RecyclerView).Oooooo.OooO0o0()  -> -(target as RecyclerView).o0000oO
        (target as RecyclerView).Oooooo.OooO0Oo() -> -(target as RecyclerView).o0000oo
            else                   ->  0f
    }


    override fun visitEnum(uniqueName: SymbolName, flags: ClassReference, definition: SymbolName) {
    }

    override fun visitClassLiteral(uniqueName: SymbolName, literal: ClassLiteral) {
    }

    override fun visit(uniqueName: SymbolName, value: Any?) {
    }

    /**
     * Only an array argument named "b" is collected; null skips all others.
     */
    override fun visitArray (name: SymbolName): AnnotationArrayVisitor? {
        return if ("b" == name.asString()) (AnnotationArrayCollector(this, 2)) else null
    }

    /**
     * Exactly the first two factories are checked, in order. A shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    @Suppress("UNCHECKED_CAST")
       override fun isSupported(modelClass: Class<*>): Boolean {
        for (i in 0 until 2) {
            if ((target as Array<MessageTypeFactory>)[i].isSupported(modelClass))
                return true
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
       override fun schemaFor(modelClass: Class<*>): MessageSchema {
        for (i in 0 until 2) {
            val factory = (target as Array<MessageTypeFactory>)[i]
            if (factory.isSupported(modelClass))
                return factory.schemaFor(modelClass)
        }

        throw UnsupportedOperationException("No factory is available for message type: ${modelClass.name}")
    }

    /**
     * The whole response is passed on whatever its HTTP status. Only transport failures take the
     * failure path.
     */
    override fun onResponse(call: ApiCall, response: Response<*>) {
        (target as ResultContinuation).resumeWith(response)
    }  override fun onFailure(call: ApiCall, t: Throwable) {
            (target as ResultContinuation).resumeWith(ResultFactory.failure(t))
    }

    override fun getChildAt (index: Int): View {
        return (target as ListLayoutManager).getChildAt(index)
    }

    override fun stopFling() {
        (target as RecyclerView).o00o0O()
    }



    /**
     * Start and end are measured on the vertical axis.
     */
    override fun getParentStart(): Int {
        return (target as ListLayoutManager).getPaddingTop()
    }

     override fun getChildEnd(view: View): Int {
        val params: ViewGroup.MarginLayoutParams = view.layoutParams as ListLayoutParams
        // The end includes the decoration inset and the margin, for example bottom 100 + inset 4 +
        // margin 8 = 112.
        return view.bottom + (view.layoutParams as ListLayoutParams).decorInsets.bottom + params.bottomMargin
    }

    /**
     * For example, top 20 - inset 4 - margin 8 = 8.
     */
    override fun getChildStart(view: View): Int = view.top - (view.layoutParams as ListLayoutParams).decorInsets.top - (view.layoutParams as ListLayoutParams).topMargin
    /**
     * For example, height 800 - bottom padding 16 = 784.
     */
    override fun getParentEnd(): Int = (target as ListLayoutManager).height - (target as ListLayoutManager).getPaddingBottom()

    /**
     * Type 18 goes to `Settings` and unlisted types go to `settings`; the two differ only by case.
     */
    override fun onItemClick(value: Int) {
        when (type) {
            2 -> loansClick(value)
            9 -> otherServicesClick(value)
            10 -> paymentClick(value)
            12 -> fragmentBankSettings(value)
            18 -> Settings(value)
            else -> settings(value)
        }
    }

    // Picks the log channel for the level and the two variant flags, then writes the message with up to three arguments
    fun dispatchEvent(
        eventTypes: Int,
        sdkParams: String,
        number: List<*>,
        newRegistration: Boolean,
        creditCard: Boolean
    ) {
        val event: LogChannel
        // The switch is on eventTypes - 1. So 1 maps to verbose, 2 to error, 4 to info, 5 to warn,
        // and 3 or any other value to debug.
        when (eventTypes - 1) {
            0 -> {
                val channels = ((target as ServiceComponent).service as ServiceRuntime).logs
                // Every branch initializes the log channels before reading one.
                ServiceRuntime.ensureInitialized(channels)
                event = channels.verbose
            }
            1 -> {
                // `newRegistration` overrides `creditCard`: local when it is set, plain when
                // creditCard is false, remote otherwise.
                if (newRegistration) {
                    val channels = ((target as ServiceComponent).service as ServiceRuntime).logs
                    ServiceRuntime.ensureInitialized(channels)
                    event = channels.errorLocal
                } else if (!creditCard) {
                    val channels = ((target as ServiceComponent).service as ServiceRuntime).logs
                    ServiceRuntime.ensureInitialized(channels)
                    event = channels.error
                } else {
                    val channels = ((target as ServiceComponent).service as ServiceRuntime).logs
                    ServiceRuntime.ensureInitialized(channels)
                    event = channels.errorRemote
                }
            }
            3 -> {
                val channels = ((target as ServiceComponent).service as ServiceRuntime).logs
                ServiceRuntime.ensureInitialized(channels)
                event = channels.info
            }
            4 -> {
                if (newRegistration) {
                    val channels = ((target as ServiceComponent).service as ServiceRuntime).logs
                    ServiceRuntime.ensureInitialized(channels)
                    event = channels.warnLocal
                } else if (!creditCard) {
                    val channels = ((target as ServiceComponent).service as ServiceRuntime).logs
                    ServiceRuntime.ensureInitialized(channels)
                    event = channels.warn
                } else {
                    val channels = ((target as ServiceComponent).service as ServiceRuntime).logs
                    ServiceRuntime.ensureInitialized(channels)
                    event = channels.warnRemote
                }
            }
            else -> {
                val channels = ((target as ServiceComponent).service as ServiceRuntime).logs
                ServiceRuntime.ensureInitialized(channels)
                event = channels.debug
            }
        }
        // An empty list or one with more than three items logs the message alone and drops the
        // arguments. The three-argument call takes the message first.
        when (number.size) {
            1 -> event.logOne(number[0], sdkParams)
            2 -> event.logTwo(number[0], number[1], sdkParams)
            3 -> event.logThree(sdkParams, number[0], number[1], number[2])
            else -> event.log(sdkParams)
        }
    }



   /**
    * The selection fields are set before the access check, so a blocked or failing click still
    * changes them. A null key or an out-of-range index is swallowed by the catch.
    */
   private fun settings(value: Int) {
        val data = target as MainMenuFragment
        try {
        data.selectedId = (data.menuItems[value] as MenuItem).id
        data.selectedKey = (data.menuItems[value] as MenuItem).key
        data.menuKeys = MenuKeys.mainKeys
        if(!AccessGuard.isBlocked(data.hostActivity(), data.selectedKey)) {
        // Key 5 opens a main screen directly. Every other allowed key goes through the router.
        if (data.selectedKey!!.equals(data.menuKeys[5], ignoreCase = true)) {
            data.openScreen(ScreenCodes.mainScreens[2])
        } else {
            val router = MenuRouter(4)
            EncodedStrings.get(-4470845644481L)
            EncodedStrings.get(-4475140611777L)
            router.route(
                data.selectedKey,
                data.selectedId,
                data.hostActivity()
            )
        }
        }
    } catch (e: Exception) {
    }
}

    private fun Settings(value: Int) {
        // The index and the adapter notice happen outside the try, so they still occur when the
        // item lookup fails.
        UiHelper.selectedIndex = value
        val menus = target as SettingMenus
        menus.menuList.adapter!!.OooO0o0()
        try {
            val data = (menus.menuItems[value] as MenuItem)
            menus.selectedKey = data.key
            menus.menuKeys = MenuKeys.settingKeys
            if (menus.selectedKey!!.equals(menus.menuKeys[0], ignoreCase = true)) {
                Navigator.openDefaultSettings(menus)
            } else if (menus.selectedKey.equals(menus.menuKeys[1], ignoreCase = true)) {
                val intent: Intent = Navigator.sharedIntent
                intent.setClass(menus, NotificationSettingMenus::class.java)
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(268435456)
                menus.startActivity(intent)
                // The new activity is started before this one and its affinity finish.
                menus.finish()
                menus.finishAffinity()
            }
        } catch (_: java.lang.Exception) {
        }
    }

    private fun paymentClick(value: Int) {
        val data = target as PaymentMenus
        try {
            data.selectedId = (data.menuItems[value] as MenuItem).id
            data.selectedKey = (data.menuItems[value] as MenuItem).key
            data.menuKeys = MenuKeys.paymentKeys
            // Only keys 0, 1 and 3 start anything.
            if(!AccessGuard.isBlocked(data, data.selectedKey)) {
                if (data.selectedKey!!.equals(data.menuKeys[0], ignoreCase = true))
                    PaymentLauncher().launchPayment(
                        data,
                        data.selectedKey,
                        data.selectedId
                    )
                else if (data.selectedKey.equals(data.menuKeys[1], ignoreCase = true))
                    PaymentLauncher().launchTransfer(
                        data,
                        data.selectedKey,
                        data.selectedId
                    )
                else if (!data.selectedKey.equals(data.menuKeys[2], ignoreCase = true)) {
                    if (data.selectedKey.equals(data.menuKeys[3], ignoreCase = true))
                        Navigator.openPaymentShortcut(data)
                    else if (!data.selectedKey.equals(data.menuKeys[4], ignoreCase = true)
                        && !data.selectedKey.equals(data.menuKeys[5], ignoreCase = true))
                        data.selectedKey.equals(data.menuKeys[6], ignoreCase = true)
                }
            }
        } catch (e: java.lang.Exception) {
        }
    }


    private fun loansClick(value: Int) {
        val data = target as LoanMenus
        try {
            data.selectedId = (data.menuItems[value] as MenuItem).id
            data.selectedKey = (data.menuItems[value] as MenuItem).key
            data.menuKeys = MenuKeys.loanKeys

            if (!AccessGuard.isBlocked(data, data.selectedKey)) {

                // Key 0 keeps this screen open underneath the loans screen.
                if (data.selectedKey!!.equals(data.menuKeys[0], ignoreCase = true)) {
                    val menuId = data.selectedId
                    val intent: Intent = Navigator.sharedIntent
                    intent.setClass(data, ViewLoans::class.java)
                    intent.setFlags(268435456)
                    intent.putExtra(ExtraKeys.menuId, menuId)
                    data.startActivity(intent)
                } else if (!data.selectedKey.equals(data.menuKeys[1], ignoreCase = true)
                    && data.selectedKey.equals(data.menuKeys[2], ignoreCase = true)) {
                    val menuId = data.selectedId
                    val intent: Intent = Navigator.sharedIntent
                    intent.setClass(data, LoanCalculatorMenus::class.java)
                    intent.setFlags(268435456)
                    intent.putExtra(ExtraKeys.menuId, menuId)
                    data.startActivity(intent)
                    data.finish()
                    data.finishAffinity()
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun otherServicesClick(value: Int) {
        val data = target as OtherServiceMenus
        try {
            data.selectedId = (data.menuItems[value] as MenuItem).id
            data.selectedKey = (data.menuItems[value] as MenuItem).key
            data.menuKeys = MenuKeys.otherServiceKeys

            if (!AccessGuard.isBlocked(data, data.selectedKey)) {
                // The two branches pass different source values, 1 and 3.
                if (data.selectedKey!!.equals(data.menuKeys[0], ignoreCase = true)) {
                    data.openScreen(ScreenCodes.serviceScreens[0], ExtraKeys.sources[1])
                } else if (data.selectedKey.equals(data.menuKeys[1], ignoreCase = true)) {
                    val menuId = data.selectedId
                    val source = ExtraKeys.sources[3]
                    val intent: Intent = Navigator.sharedIntent
                    intent.setClass(data, MyAccounts::class.java)
                    intent.setFlags(268435456)
                    intent.putExtra(ExtraKeys.menuId, menuId)
                    intent.putExtra(ExtraKeys.source, source)
                    data.startActivity(intent)
                } else {
                    data.selectedKey.equals(data.menuKeys[2], ignoreCase = true)
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun fragmentBankSettings(value: Int) {
        val data = target as SecurityMenuFragment
        try {
        data.selectedId = (data.menuItems[value] as MenuItem).id
        data.selectedKey = (data.menuItems[value] as MenuItem).key
        data.menuKeys = MenuKeys.securityKeys
        if (!AccessGuard.isBlocked(data.hostActivity(), data.selectedKey)) {
            if (data.selectedKey!!.equals(data.menuKeys[0], ignoreCase = true)) {
                val activity = data.hostActivity()
                val intent: Intent = Navigator.sharedIntent
                intent.setClass(activity, ChangeMPinNew::class.java)
                intent.setFlags(268435456)
                activity.startActivity(intent)
            }
            // Keys 6 and 7 do nothing. A key matching none of keys 1 to 7 shows the unavailable
            // message.
            if (data.selectedKey.equals(data.menuKeys[2], ignoreCase = true))
                data.openScreen(ScreenCodes.pinScreens[0])
            else if (data.selectedKey.equals(data.menuKeys[3], ignoreCase = true))
                data.openScreen(ScreenCodes.securityScreens[0])
            else if (data.selectedKey.equals(data.menuKeys[1], ignoreCase = true)) {
                val activity = data.hostActivity()
                val intent: Intent = Navigator.sharedIntent
                intent.setClass(activity, ChangeTpin::class.java)
                intent.setFlags(268435456)
                activity.startActivity(intent)
                // Only the transaction PIN path finishes the host activity and its affinity.
                activity.finish()
                activity.finishAffinity()
            }
            else if (data.selectedKey.equals(data.menuKeys[4], ignoreCase = true))
                data.openScreen(ScreenCodes.deviceScreens[0])
            else if (data.selectedKey.equals(data.menuKeys[5], ignoreCase = true))
                Navigator.confirmExit(data.hostActivity(), false)
            else if (!data.selectedKey.equals(data.menuKeys[6], ignoreCase = true)
                && !data.selectedKey.equals(data.menuKeys[7], ignoreCase = true))
                UiHelper.showUnavailable(data.hostActivity())
        }
    } catch (e: Exception) {
    }
}

    companion object {
        @JvmStatic
        fun toImageProxy(image: FrameImage?) : SettableFrameImage? {
            if (image == null) { return null }
            val inputFormat = FrameTags.DEFAULT
            val rect = Size(image.width, image.height)
            val tagBundle = FrameInfo(null, inputFormat, image.getImageInfo().getTimestamp())
            return SettableFrameImage(
                image,
                rect,
                FrameInfoHolder(tagBundle)
            )
        }
    }
}
