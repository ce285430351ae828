package app.core

import android.app.ProgressDialog
import android.content.Context
import android.os.IBinder
import android.os.Parcel
import android.util.Size
import android.view.Surface
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl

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
 * Library roles moved out of MenuInvalidator (MenuInvalidator.kt), unchanged apart from the class
 * name: an image reader wrapper, a one-way binder call, RecyclerView fling and scroll-factor
 * helpers, an annotation-arguments visitor, two-factory protobuf schema lookup, a Retrofit
 * continuation callback, a layout helper's child bounds, a Tasks latch (kind 26), a flow collect
 * (kind 17), a thread pool (kind 20), a component wrapper (kind 24), log channels (kind 28), a
 * click throttle, and two request callbacks (kind 6 request session, list fragment). Nothing in
 * the tree constructs MenuInvalidator for any of these roles (its only constructions are the menu
 * screens' row taps; BarcodeAnalyzeTask's `new ViewHandler(scanner, width, height)` has the kind-27
 * constructor's form, but no member here serves kind 27), and the types they need (WrappedImageReader, FrameImage, RequestSession,
 * ListScreenFragment, ServiceRuntime, MessageTypeFactory, ListLayoutManager, RecyclerView's
 * package-private mLayout and its obfuscated Oooo0O0...) are in no file of the tree or are private to the served
 * library, so this file is not compiled.
 */
class MenuInvalidatorLibraryRoles (
    @JvmField val type: Int,
    @JvmField var target: Any?
)   :
    ResponseCallback,
    ChildBoundsCallback, RequestErrorListener, ImageReaderSource, AnnotationArgumentsVisitor,
    JsonResponseListener, SuccessTaskContinuation, FlowSource,
    FlingTarget, SuccessListener, FailureListener, CancelListener, RemoteInvocation,
    MessageTypeFactory {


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
                ((target as RequestSession).progressDialog as ProgressDialog).dismiss()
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
                    // then clears `isFetching`, shows the message and opens no screen.
                    val encryptedBIBResponse =
                        response.getJSONObject(EncodedStrings.get(-222290112061121L)).getJSONObject(EncodedStrings.get(-222350241603265L)).getJSONArray(EncodedStrings.get(-222384601341633L))
                    val listData = ArrayList<String>()
                    for (i in 0 until encryptedBIBResponse.length()) {
                        listData.add(encryptedBIBResponse.getString(i))
                    }
                    (target as ListScreenFragment).itemsText = listData.toString()
                    (target as ListScreenFragment).isFetching = false
                    (target as ListScreenFragment).openScreen(ScreenCodes.listScreens[0], (target as ListScreenFragment).screenArgument)
                } catch (e: Exception) {
                    (target as ListScreenFragment).isFetching = false
                    UiHelper.showMessage((target as ListScreenFragment).hostActivity(), e.message ?: e.toString())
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
        if (recyclerView.mLayout.canScrollVertically()) {
            velY = velocityX.toInt()
        } else if (recyclerView.mLayout.canScrollHorizontally()) {
            velX = velocityX.toInt()
        }
        return if (velX != 0 || velY != 0) {
            recyclerView.stopScroll()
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
        (target as RecyclerView).mLayout.canScrollVertically()  -> -(target as RecyclerView).mScaledVerticalScrollFactor
        (target as RecyclerView).mLayout.canScrollHorizontally() -> -(target as RecyclerView).mScaledHorizontalScrollFactor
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
        (target as RecyclerView).stopScroll()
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