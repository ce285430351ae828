/*
 * Message with an options field and an entries list; one default instance is registered at class
 * load, and dynamicMethod answers runtime requests with it or a fresh copy.
 */
package app.core;

import java.util.List;

public final class SettingsMessage2 extends GeneratedMessage {
	private static final SettingsMessage2 DEFAULT_INSTANCE;

	private int bitField0;
	private ItemList2 options;

	private MessageList entries = EmptyProtobufList.EMPTY;

	static {
		SettingsMessage2 instance = new SettingsMessage2();
		DEFAULT_INSTANCE = instance;
		GeneratedMessage.registerDefaultInstance(SettingsMessage2.class, instance);
	}

	// Answers the message runtime's request for the given operation index.
	@Override
	public final Object dynamicMethod(int method) {
		// Subtracting one shifts operation codes that start at 1; for example code 4 reaches case
		// 3 and builds a new empty message.
		switch (method - 1) {
		case 0: {
			return (byte) 1;
		}
		case 2: {
			Object[] objects = new Object[] { "", "", ProtoMessage4.class, "" };
			SettingsMessage2 instance = DEFAULT_INSTANCE;
			return new RawMessageInfo(instance, "", objects);
		}
		case 3: {
			return new SettingsMessage2();
		}
		case 4: {
			return new MessageFactory(DEFAULT_INSTANCE);
		}
		case 5: {
			return DEFAULT_INSTANCE;
		}
		}
		throw null;
	}

	public final List getEntriesList() {
		return entries;
	}

	public final ItemList2 getOptions() {
		ItemList2 options = this.options;
		// A null options field yields the ItemList2 default instance instead of null.
		return (options == null ? ItemList2.getDefaultInstance() : options);
	}
}
