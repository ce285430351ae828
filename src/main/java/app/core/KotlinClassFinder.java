/*
 * Routes many unrelated callback interfaces through one class: each instance stores an integer
 * kind and a target object, and most methods cast target to the type they expect, so an instance
 * must only receive calls that match the target it was built with. Some methods branch on kind,
 * while others assume a target type whatever the kind. The constructors pre-build some targets:
 * kind 17 holds a copied component list, kind 21 an empty Stack for balance, and kind 29 a
 * four-byte buffer for updateCacheKey. The other handlers cover camera surface requests for a
 * PreviewView, Retrofit results resumed into a continuation, JSON lookup replies, bottom-menu
 * navigation, activity results and class lookups.
 */
package app.core;

import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;
import android.util.Rational;
import android.view.MenuItem;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.view.PreviewView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.cards.blockcards.ReasonsBlockCard;
import com.jalretix.postlogin.mb.ft.MobileMoenyMenus;
import com.jalretix.postlogin.mb.ft.TransferMenus;
import com.jalretix.postlogin.mb.mangeben.ManageBeneficiaryMenus;
import com.jalretix.postlogin.mb.othserv.loans.loancal.LoanCalculator;
import com.jalretix.postlogin.mb.othserv.loans.loancal.LoanCalculatorMenus;
import com.jalretix.postlogin.mb.othserv.stndord.StandingOrderMain;
import com.jalretix.postlogin.mb.othserv.stndord.StandingOrderMenus;
import com.jalretix.prelogin.reg.SelfRegisterMenus;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

// Shared implementation of several callbacks; "kind" selects which behaviour applies to "target".
public final class KotlinClassFinder implements ActivityResultListener, FutureListener, HttpCallback, MenuActionListener, ValueMapper, Preview.SurfaceProvider, JsonResponseListener, ErrorResponseListener, CacheKeyWriter {

    /**
     * Fixed at construction; only onSuccess, onFailure and toString switch on it.
     */
    public final int kind;

    /**
     * Its runtime type must match the cast in whichever method is called, or that method throws
     * ClassCastException.
     */
    public Object target;

    public KotlinClassFinder(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Copies the list into a new ArrayList, so later changes to the caller's list do not affect
     * findComponent or hasComponentOfType.
     */
    public KotlinClassFinder(List list) {
        this.kind = 17;
        this.target = new ArrayList<>(list);
    }

    /**
     * Kind 21 gets an empty Stack used by balance, 23 leaves target null, 29 gets a buffer sized
     * for exactly one int, and every other kind reads the ExtraCroppingQuirk entry from
     * DeviceQuirkRegistry.quirks.
     */
    public KotlinClassFinder(int i) {
        this.kind = i;
        switch (i) {
            case 21:
                this.target = new Stack<>();
                return;
            case 23:
                return;
            case 29:
                this.target = ByteBuffer.allocate(4);
                return;
            default:
                this.target = (ExtraCroppingQuirk) DeviceQuirkRegistry.quirks.get(ExtraCroppingQuirk.class);
                return;
        }
    }

    public KotlinClassFinder(ValueSource source) {
        this.kind = 14;
        this.target = ValueUtils.wrap(source.value);
    }

    /**
     * Collects the simple class name of each component in list order and joins them with " | ";
     * target must be the ArrayList set by the list constructor.
     */
    public static void logComponentNames(KotlinClassFinder finder) {
        ArrayList arrayList = new ArrayList();
        Iterator it = ((ArrayList) finder.target).iterator();
        while (it.hasNext()) {
            arrayList.add(((ComponentItem) it.next()).getClass().getSimpleName());
        }
        String.join(" | ", arrayList);
    }

    /**
     * Matches on the exact runtime class, so a subclass of cls is not found; returns the first
     * match in list order, or null when there is none.
     */
    public ComponentItem findComponent(Class cls) {
        Iterator it = ((ArrayList) this.target).iterator();
        while (it.hasNext()) {
            ComponentItem item = (ComponentItem) it.next();
            if (item.getClass() == cls) {
                return item;
            }
        }
        return null;
    }

    /**
     * Unlike findComponent, uses isAssignableFrom, so any subclass or implementation of cls counts
     * as a match.
     */
    public boolean hasComponentOfType(Class cls) {
        Iterator it = ((ArrayList) this.target).iterator();
        while (it.hasNext()) {
            if (cls.isAssignableFrom(((ComponentItem) it.next()).getClass())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onSurfaceRequested(SurfaceRequest request) {
        // Requests may arrive off the main thread; the request is re-posted to the view's main
        // executor and the method returns, so everything below runs on the main thread.
        if (!ThreadChecks.isMainThread()) {
            MainExecutors.of(((PreviewView) this.target).getContext()).execute(new IndexedRunnable(this, 29, request));
            return;
        }
        LogHelper.isLoggable("PreviewView", Log.DEBUG);
        CameraHandle camera = request.camera;
        ((PreviewView) this.target).mCameraInfoInternal = camera.getCameraInfo();
        MeteringPointMapper mapper = ((PreviewView) this.target).mPreviewViewMeteringPointFactory;
        Rect rect = camera.getCameraControl().getSensorRect();
        new Rational(rect.width(), rect.height());
        // The sensor rect is written while holding the mapper's monitor.
        synchronized (mapper) {
            mapper.sensorRect = rect;
        }
        // Transform updates are delivered on the main executor through a TaggedTask with tag 5
        // that carries the camera and request.
        request.setTransformListener(MainExecutors.of(((PreviewView) this.target).getContext()), new TaggedTask(this, camera, request, 5));
        PreviewView previewView = (PreviewView) this.target;
        PreviewRenderer renderer = previewView.mImplementation;
        ImplementationType mode = previewView.mImplementationMode;
        // The renderer is rebuilt when the current one is not a SurfaceRenderer or when
        // shouldUseTextureView asks for a texture path. A SurfaceRenderer is kept only when
        // shouldUseTextureView returns false.
        if (!(renderer instanceof SurfaceRenderer) || PreviewView.shouldUseTextureView(request, mode)) {
            PreviewView view = (PreviewView) this.target;
            PreviewRenderer newRenderer;
            // A new TextureRenderer starts not ready and with an empty pending reference.
            if (PreviewView.shouldUseTextureView(request, view.mImplementationMode)) {
                PreviewView host = (PreviewView) this.target;
                TextureRenderer textureRenderer = new TextureRenderer(host, host.mPreviewTransform);
                newRenderer = textureRenderer;
                textureRenderer.ready = false;
                textureRenderer.pending = new AtomicReference<>();
            } else {
                PreviewView host = (PreviewView) this.target;
                newRenderer = new SurfaceRenderer(host, host.mPreviewTransform);
            }
            view.mImplementation = newRenderer;
        }
        CameraInfoHolder cameraInfo = camera.getCameraInfo();
        PreviewView current = (PreviewView) this.target;
        // Must run after the renderer swap above, because the observer is bound to whichever
        // renderer mImplementation holds at this point.
        StreamStateObserver observer = new StreamStateObserver(cameraInfo, current.mPreviewStreamStateLiveData, current.mImplementation);
        ((PreviewView) this.target).mActiveStreamStateObserver.set(observer);
        // The observer is registered on the main executor, and attachSurface receives a TaggedTask
        // with tag 6 holding the same observer and camera.
        camera.getCameraState().addObserver(MainExecutors.of(((PreviewView) this.target).getContext()), observer);
        ((PreviewView) this.target).mImplementation.attachSurface(request, new TaggedTask(this, observer, camera, 6));
        PreviewView parent = (PreviewView) this.target;
        // Adds the flash view only when indexOfChild reports -1, so repeated surface requests do
        // not add it twice.
        if (parent.indexOfChild(parent.mScreenFlashView) == -1) {
            PreviewView container = (PreviewView) this.target;
            container.addView(container.mScreenFlashView);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Kind 1 forwards the value to complete and routes anything complete throws into fail on
        // the same sink; other kinds expect a null Void result and do nothing.
        switch (this.kind) {
            case 1: {
                ResultSink sink = (ResultSink) this.target;
                try {
                    sink.complete(obj);
                } catch (Throwable th) {
                    sink.fail(th);
                }
                return;
            }
            default: {
                Void unused = (Void) obj;
                return;
            }
        }
    }

    @Override
    public void onJsonResponse(JSONObject jSONObject) {
        LookupScreen screen = (LookupScreen) this.target;
        // Dismissed before parsing, so the dialog closes whether or not parsing succeeds.
        screen.progressDialog.dismiss();
        try {
            // Reads an array nested two objects deep; the three key names come from StringDecoder.
            JSONArray jSONArray = jSONObject.getJSONObject(StringDecoder.decode(-213661522763457L))
                    .getJSONObject(StringDecoder.decode(-213721652305601L)).getJSONArray(StringDecoder.decode(-213756012043969L));
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < jSONArray.length(); i++) {
                arrayList.add(jSONArray.getString(i));
            }
            // Stores the list's toString form, so elements a and b become "[a, b]"; a parse
            // failure leaves valuesText and loading unchanged.
            screen.valuesText = arrayList.toString();
            screen.loading = false;
            screen.proceed(ActionNames.lookupActions[0]);
        } catch (Exception e) {
            String[] strArr = DialogUtils.encodedStringArray;
            try {
                String str = AppConstants2.primaryKey;
            } catch (Exception e2) {
            }
        }
    }

    @Override
    public void updateCacheKey(byte[] bArr, Object obj, MessageDigest messageDigest) {
        Integer num = (Integer) obj;
        // A null value returns before either update, leaving the digest untouched.
        if (num == null) {
            return;
        }
        messageDigest.update(bArr);
        // The single shared buffer is reused on every call, so writes are serialized on it;
        // position is reset to 0 first because a second putInt on a four-byte buffer would
        // otherwise overflow.
        synchronized ((ByteBuffer) this.target) {
            ((Buffer) (ByteBuffer) this.target).position(0);
            // ByteBuffer writes big-endian by default, so 258 adds the bytes 00 00 01 02 after the
            // key bytes.
            messageDigest.update(((ByteBuffer) this.target).putInt(num.intValue()).array());
        }
    }

    /**
     * Pushes leaves onto the target stack in order, merging smaller stack tops into ropes so the
     * stack stays sorted by the minLengthByDepth thresholds.
     */
    public void balance(ByteSequence sequence) {
        if (sequence.isBalanced()) {
            int size = sequence.size();
            int[] lengths = RopeSequence.minLengthByDepth;
            int index = Arrays.binarySearch(lengths, size);
            // A miss returns -(insertion point)-1; these two steps turn it into insertion point
            // minus one, the largest entry below size. With a table 1,2,3,5,8 and size 4 the
            // search gives -4, index becomes 2 (entry 3), and limit is 5.
            if (index < 0) {
                index++;
                index = -index - 1;
            }
            int limit = lengths[index + 1];
            Stack stack = (Stack) this.target;
            if (!stack.isEmpty() && ((ByteSequence) stack.peek()).size() < limit) {
                int lowerLimit = lengths[index];
                ByteSequence merged = (ByteSequence) stack.pop();
                // Older entries sit deeper, so each popped piece becomes the left child, keeping
                // the bytes in their original order.
                while (!stack.isEmpty() && ((ByteSequence) stack.peek()).size() < lowerLimit) {
                    ByteSequence next = (ByteSequence) stack.pop();
                    merged = new RopeSequence(next, merged);
                }
                RopeSequence rope = new RopeSequence(merged, sequence);
                // Keeps absorbing stack tops smaller than the threshold one step above the rope's
                // own total length, then stops at the first top that is large enough.
                while (!stack.isEmpty()) {
                    int[] depthLengths = RopeSequence.minLengthByDepth;
                    int depthIndex = Arrays.binarySearch(depthLengths, rope.totalLength);
                    if (depthIndex < 0) {
                        depthIndex++;
                        depthIndex = -depthIndex - 1;
                    }
                    depthIndex++;
                    int nextLimit = depthLengths[depthIndex];
                    if (((ByteSequence) stack.peek()).size() >= nextLimit) {
                        break;
                    }
                    ByteSequence next = (ByteSequence) stack.pop();
                    rope = new RopeSequence(next, rope);
                }
                stack.push(rope);
                return;
            }
            stack.push(sequence);
            return;
        }
        // An unbalanced sequence must be a RopeSequence; any other type is rejected with
        // IllegalArgumentException.
        if (!(sequence instanceof RopeSequence)) {
            String typeName = String.valueOf(sequence.getClass());
            int capacity = typeName.length() + 49;
            String message = TextJoiner.concat(new StringBuilder(capacity), "Has a new type of ByteString been created? Found ", typeName);
            throw new IllegalArgumentException(message);
        }
        RopeSequence rope = (RopeSequence) sequence;
        // Left is handled before right, so leaves reach the stack in sequence order.
        balance(rope.left);
        balance(rope.right);
    }

    @Override
    public void onMenuModeChange(ActionMode2 actionMode) {
    }

    public ClassLookupResult findKotlinClass(ClassId classId, MetadataVersion jvmMetadataVersion) {
        // Builds the binary name for ClassLoader lookup: nested separators become '$' and the
        // package is prefixed unless it is the root, so package a.b with Outer.Inner gives
        // "a.b.Outer$Inner".
        String relativeName = TextReplace.replace(classId.relativeClassName.asString(), '.', '$');
        FqName packageName = classId.packageName;
        String className = !packageName.isRoot() ? packageName + "." + relativeName : relativeName;
        Class cls = ClassLoading.tryLoadClass((ClassLoader) this.target, className);
        // Returns null both when the class cannot be loaded and when ReflectClassReader yields no
        // data.
        if (cls != null) {
            ReflectClassData classData = ReflectClassReader.read(cls);
            if (classData != null) {
                return new ClassLookupResult(4, classData);
            }
        }
        return null;
    }

    public ClassDescription findClassDescription(JavaClassWrapper javaClass) {
        FqName fqName = javaClass.getFqName();
        Class declaringClass = javaClass.type.getDeclaringClass();
        JavaClassWrapper outerClass;
        if (declaringClass != null) {
            outerClass = new JavaClassWrapper(declaringClass);
        } else {
            outerClass = null;
        }
        // Nested classes are resolved by first resolving their outer class recursively and then
        // looking up the simple name in its inner scope; if that fails there is no fallback to the
        // package path.
        if (outerClass != null) {
            ClassDescription outerDescription = findClassDescription(outerClass);
            MemberScopeView scope;
            if (outerDescription != null) {
                scope = outerDescription.getInnerScope();
            } else {
                scope = null;
            }
            Classifier classifier;
            if (scope != null) {
                classifier = scope.findClassifier(javaClass.getName(), LookupSource.FROM_JAVA_LOADER);
            } else {
                classifier = null;
            }
            if (classifier instanceof ClassDescription) {
                return (ClassDescription) classifier;
            }
        } else if (fqName != null) {
            // Top-level classes are looked up through the package fragment that target returns for
            // the parent name; the first non-null fragment is used.
            FqName parent = fqName.parent();
            PackageFragmentData fragment = (PackageFragmentData) CollectionHelpers.firstOrNull(ListHelpers.listOfNotNull(((PackageFragmentSource) this.target).getFragment(parent)));
            if (fragment != null) {
                PackageScopeData packageScope = fragment.scopeHolder.packageScope;
                return packageScope.resolveClass(javaClass.getName(), javaClass);
            }
        }
        return null;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResultData result = (ActivityResultData) obj;
        BaseFragmentHost host = (FragmentHostImpl) this.target;
        // Pending launches are consumed oldest first, so results are paired with launches by
        // order; the entry is removed even when its fragment is no longer found, and the result is
        // then dropped.
        PendingLaunch launch = (PendingLaunch) host.launchedFragments.pollFirst();
        if (launch != null) {
            String fragmentId = launch.fragmentId;
            FragmentNode fragment = host.fragmentStore.findById(fragmentId);
            if (fragment != null) {
                int resultCode = result.resultCode;
                fragment.deliverResult(launch.requestCode, resultCode, result.data);
            }
        }
    }

    @Override
    public boolean onItemSelected(ActionMode2 actionMode, MenuItem menuItem) {
        // With no listener on the view the method returns false.
        Provider3 listener = ((BottomNavigationView) this.target).OoooOo0;
        if (listener != null) {
            ViewHandler viewHandler = (ViewHandler) listener;
            int itemId;
            try {
                itemId = menuItem.getItemId();
            } catch (Exception e) {
                String[] strArr = DialogUtils.encodedStringArray;
                try {
                    String str = AppConstants2.primaryKey;
                } catch (Exception unused) {
                }
                return true;
            }
            FooterNavController footerNavController = (FooterNavController) viewHandler.owner;
            try {
                // Home, cards, discover and profile map to tabs 0 to 3 and return false; any other
                // item, or an exception, returns true.
                if (itemId == R.id.btmHome) {
                    footerNavController.navigateToTab(0);
                    return false;
                }
                if (menuItem.getItemId() == R.id.btmcards) {
                    footerNavController.navigateToTab(1);
                    return false;
                }
                if (menuItem.getItemId() == R.id.btmdiscover) {
                    footerNavController.navigateToTab(2);
                    return false;
                }
                if (menuItem.getItemId() == R.id.btmprofile) {
                    footerNavController.navigateToTab(3);
                    return false;
                }
                return true;
            } catch (Exception e) {
                String[] strArr = DialogUtils.encodedStringArray;
                try {
                    String str = AppConstants2.primaryKey;
                } catch (Exception unused) {
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void onFailure(Throwable th) {
        // Kind 1 passes the throwable to the sink; every other kind closes its ResourceHandle and
        // ignores the throwable.
        switch (this.kind) {
            case 1:
                ((ResultSink) this.target).fail(th);
                return;
            default:
                ((ResourceHandle) this.target).close();
                return;
        }
    }

    @Override
    public void onCallFailure(retrofit2.Call call, Throwable th) {
        // The throwable is wrapped as a failure result, so the continuation resumes with a value
        // rather than an exception.
        FailureResult failure = ResultFactory.failure(th);
        ((ResumeTarget) this.target).resume(failure);
    }

    @Override
    public void onJsonError(ApiError error) {
        LookupScreen screen = (LookupScreen) this.target;
        screen.progressDialog.dismiss();
        screen.progressDialog.dismiss();
        try {
            String message = error.getMessage();
            // If showing the alert throws, it is attempted once more with the same message; an
            // exception from that attempt propagates.
            DialogUtils.showAlertDialogue(screen.getHostContext(), message);
        } catch (Exception e) {
            String message = error.getMessage();
            DialogUtils.showAlertDialogue(screen.getHostContext(), message);
        }
    }

    @Override
    public void onCallResponse(retrofit2.Call call, Response response) {
        boolean successful = response.OooO00o.OooO0oO();
        ResumeTarget continuation = (ResumeTarget) this.target;
        // A success with a body resumes with that body, a success without one resumes with a
        // NullBodyException naming ApiService and the invoked method, and any other status resumes
        // with an HttpFailure wrapping the response.
        if (successful) {
            Object body = response.OooO0O0;
            if (body == null) {
                Object tag = InvocationInfo.class.cast(((Map) call.getRequest().tags).get(InvocationInfo.class));
                // The request must carry an InvocationInfo tag; a missing tag fails this check.
                NullChecks.checkNotNull(tag);
                InvocationInfo invocation = (InvocationInfo) tag;
                continuation.resume(ResultFactory.failure(new NullBodyException("Response from " + ApiService.class.getName() + "."
                        + invocation.method.getName() + " was null but response body type was declared as non-null")));
                return;
            }
            continuation.resume(body);
            return;
        }
        continuation.resume(ResultFactory.failure(new HttpFailure(response)));
    }

    @Override
    public Object transform(Object obj) {
        SourceEntry entry = (SourceEntry) obj;
        // A null result from the wrapped mapper becomes an empty Optional, so callers never get
        // null back.
        return Optional.ofNullable(((ValueMapper) this.target).transform(entry));
    }


    @Override
    public String toString() {
        // Kind 26 renders its string target in angle brackets, so "name" prints as "<name>"; other
        // kinds use Object.toString.
        switch (this.kind) {
            case 26:
                StringBuilder sb = new StringBuilder();
                sb.append("<");
                sb.append((String) this.target);
                sb.append('>');
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
