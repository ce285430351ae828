/*
 * Builds one of three services chosen by type: 0 gives a VisionModuleInfo, 1 a LoggingService, and
 * any other value a StatsAggregator. Each branch casts input to its own options type, takes the
 * Context and the InstanceIdStore from the ComponentContainer singleton, and passes them into the
 * new service. The logging branch also sets up ServiceLocator with the default LogConfig before
 * building its service.
 */
package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ServiceFactory
  extends AbstractFactory
{
  public final int type;
  
  public ServiceFactory(int type)
  {
    super(5);
    this.type = type;
  }
  
  @Override
  public final Object create(Object input)
  {
    switch (this.type)
    {
    // Input must match the type selected here, or the cast throws ClassCastException.
    case 0: 
    {
      ZoomingIsDisabledFlag zoomingIsDisabledFlag = (ZoomingIsDisabledFlag)input;
      Object DEFAULT_TAG = VisionModuleInfo.sLoaderFactory;
      ComponentContainer container = ComponentContainer.getInstance();
      Context context = ComponentContainer.getInstance().getContext();
      
      // The callbacks combine the container's Context with the zoom flag passed in.
      VisionCallbacks visionCallbacks = new VisionCallbacks(context, zoomingIsDisabledFlag);
      Context context2 = container.getContext();
      InstanceIdStore idStore = (InstanceIdStore)container.get(InstanceIdStore.class);
      return new VisionModuleInfo(context2, idStore, visionCallbacks);
    }
    case 1: 
    {
      MlKitLoggingOptions2 options = (MlKitLoggingOptions2)input;
      Object DEFAULT_TAG = LoggingService.DEFAULT_TAG;
      ComponentContainer container = ComponentContainer.getInstance();
      Context context = ComponentContainer.getInstance().getContext();
      List logHandlers = new ArrayList();
      logHandlers.add(new LogSink(9));
      // initialize runs before get so the locator exists when the default config is registered.
      ServiceLocator.initialize(context);
      ServiceLocator.get().register(LogConfig.DEFAULT_CONFIG);
      LogConfig.SUPPORTED_TAGS.contains(new LogTag("json"));
      Context context2 = container.getContext();
      InstanceIdStore idStore = (InstanceIdStore)container.get(InstanceIdStore.class);
      return new LoggingService(context2, idStore);
    }
    default: 
    {
      SenderConfig config = (SenderConfig)input;
      Object DEFAULT_TAG = StatsAggregator.DEFAULT_TAG;
      
      ComponentContainer container = ComponentContainer.getInstance();
      Context context = ComponentContainer.getInstance().getContext();
      
      StatsCollector stats = new StatsCollector(context, config);
      Context context2 = container.getContext();
      InstanceIdStore idStore = (InstanceIdStore)container.get(InstanceIdStore.class);
      // The aggregator receives the collector and config.name, so config must be non-null here.
      return new StatsAggregator(context2, idStore, stats, config.name);
    }
    }
  }
}
