/*
 * Dispatches a store update to one of five behaviours selected by kind, casting target to the type
 * that case expects, so the pair given to the constructor must match or accept throws
 * ClassCastException. Cases 0, 1 and 3 return early when the use case's isAttached() is null,
 * otherwise rebuild and publish a session and call notifyChanged. Case 2 recomputes client state
 * and may queue a metering task on the camera executor after a blocking check. Only the default
 * case uses the topic, passing it to each member listener in list order.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

/**
 * Listener whose behaviour is picked by {@code kind}: cases 0, 1 and 3 rebuild the session of a
 * use case, case 2 refreshes metering and the default case forwards to every listener of a group.
 */
public final class CallbackDispatcher4 implements StoreListener {
  /**
   * Selects the branch in accept; any value other than 0 to 3 falls through to the listener-group
   * forwarding.
   */
  public final int kind;
  /**
   * The object acted on; its required type depends on kind, for example ImageAnalysisUseCase for 0
   * and ListenerGroup for the default.
   */
  public final Object target;

  public CallbackDispatcher4(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void accept(Topic topic) {
    switch (kind) {
      case 0:
        ImageAnalysisUseCase imageUseCase = (ImageAnalysisUseCase) target;

        if (imageUseCase.isAttached() == null) {
          return;
        }

        MainThreadUtil.checkMainThread();

        // Closes and clears the previous surface closer and deferrable before building a new
        // session; nulling them keeps a later rebuild from releasing the same objects twice.
        if (imageUseCase.surfaceCloser != null) {
          imageUseCase.surfaceCloser.close();
          imageUseCase.surfaceCloser = null;
        }

        if (imageUseCase.deferrable != null) {
          imageUseCase.deferrable.release();
          imageUseCase.deferrable = null;
        }

        imageUseCase.sessionHolder.release();
        imageUseCase.getKey();

        Object[] imgArray = new Object[1];
        // The new session is stored in pendingSession, and its built result becomes the single
        // element that requireNonNull guards, so a null build throws NullPointerException before
        // anything is published.
        imgArray[0] = (imageUseCase.pendingSession =
                imageUseCase.createSession(
                        (ImageAnalysisConfig) imageUseCase.config,
                        imageUseCase.defaults))
                .build();

        ArrayList<Object> imgList = new ArrayList<>(1);
        Object imgItem = imgArray[0];
        Objects.requireNonNull(imgItem);
        imgList.add(imgItem);

        imageUseCase.publishSessions(Collections.unmodifiableList(imgList));
        imageUseCase.notifyChanged();
        break;

      case 1:
        VideoUseCase videoUseCase = (VideoUseCase) target;

        if (videoUseCase.isAttached() == null) {
          return;
        }

        RecorderState recorderState = videoUseCase.recorderState;

        MainThreadUtil.checkMainThread();
        // recording stays true for the whole rebuild and is set back to false and dispatched only
        // after publishSessions and notifyChanged; an exception in between leaves it true.
        recorderState.recording = true;

        videoUseCase.setActive(true);

        Object[] vidArray = new Object[1];
        vidArray[0] = (videoUseCase.currentSession =
                videoUseCase.createSession(
                        videoUseCase.getKey(),
                        (CaptureSettings) videoUseCase.config,
                        videoUseCase.defaults))
                .build();

        ArrayList<Object> vidList = new ArrayList<>(1);
        Object vidItem = vidArray[0];
        Objects.requireNonNull(vidItem);
        vidList.add(vidItem);

        videoUseCase.publishSessions(Collections.unmodifiableList(vidList));
        videoUseCase.notifyChanged();

        RecorderState idleState = videoUseCase.recorderState;

        MainThreadUtil.checkMainThread();
        idleState.recording = false;
        idleState.dispatch();
        break;

      case 2:
        ClientSettings settings = (ClientSettings) target;
        settings.state = settings.computeState();

        MeteringHolder holder = (MeteringHolder) settings.holder;
        if (holder != null) {
          // Runs the metering update when MeteringRepeating is attached.
          Camera2Impl cameraObj = holder.camera;

          boolean isNotEmpty;
          try {
            // future.get() blocks the calling thread until the check completes; interruption or a
            // failed check is rethrown unchecked with its cause.
            isNotEmpty =
                    (Boolean) ViewDragCallback.create(new MeteringHolder(cameraObj, 0)).future.get();
          } catch (InterruptedException | ExecutionException e) {
            throw new RuntimeException("Unable to check if MeteringRepeating is attached.", e);
          }

          if (isNotEmpty) {
            ClientSettings clientSettings = cameraObj.clientSettings;
            Topic state = (Topic) clientSettings.state;
            String key1 = Camera2Impl.buildName(clientSettings);
            List<? extends UseCaseType> useCaseCon =
                    Collections.singletonList(UseCaseType.METERING_REPEATING);

            // Queues a single METERING_REPEATING rebuild that uses the camera's current name,
            // state and stream config.
            MeteringRunnable runnable =
                    new MeteringRunnable(
                            cameraObj, key1, state,
                            (StreamConfig) clientSettings.streamConfig, null, useCaseCon, 0);

            cameraObj.executor.execute(runnable);
          }
        }
        break;

      case 3:
        PreviewImpl preview = (PreviewImpl) target;

        if (preview.isAttached() == null) {
          return;
        }

        preview.bindPreview(
                (SurfaceHolder2) preview.config,
                preview.defaults);

        preview.notifyChanged();
        break;

      default:
        // Forwards to every listener of the group.
        ListenerGroup aggregator = (ListenerGroup) target;
        ArrayList<?> list = aggregator.listeners;
        // Each element is cast to StoreListener; because this iterates the ArrayList directly, a
        // listener that adds or removes group members during accept makes the iterator throw
        // ConcurrentModificationException.
        for (Object l : list) {
          StoreListener listener = (StoreListener) l;
          listener.accept(topic);
        }
        break;
    }
  }
}
