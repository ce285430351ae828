package app.core;

/**
 * The kinds of MessageParserFactory whose message classes are not in the code (ProtoMessage3's
 * parsing constructor, BillerRule, ProtoMessage7, 8, 10, 12, 13, 15, 17, 18, 19, ProtoContext) or
 * stay out of the build (ProtoMessage6, CallOptions, ProtoFontList, RecordData, RepeatedMessage),
 * moved here unchanged so that MessageParserFactory's other kinds compile. Other kinds go to
 * MessageParserFactory. When one of these message classes comes into the build, its case goes
 * back to MessageParserFactory. This class stays out of the build.
 */
public final class MessageParserFactoryLibraryRoles implements RequestHandler
{
    public final int elementType;

    public MessageParserFactoryLibraryRoles(final int elementType) {
        this.elementType = elementType;
    }

    @Override
    public final Object handle(final CodedInput codedInputStream, final ExtensionRegistry2 extensionRegistryLite) throws InvalidProtocolException {
        switch (this.elementType) {
            case 3: {
                return new ProtoMessage3(codedInputStream, extensionRegistryLite);
            }
            case 5: {
                return new BillerRule(codedInputStream, extensionRegistryLite);
            }
            case 6: {
                return new ProtoMessage6(codedInputStream, extensionRegistryLite);
            }
            case 7: {
                return new ProtoMessage7(codedInputStream, extensionRegistryLite);
            }
            case 8: {
                return new ProtoMessage8(codedInputStream, extensionRegistryLite);
            }
            case 10: {
                return new ProtoMessage10(codedInputStream, extensionRegistryLite);
            }
            case 11: {
                return new CallOptions(codedInputStream, extensionRegistryLite);
            }
            case 12: {
                return new ProtoMessage12(codedInputStream, extensionRegistryLite);
            }
            case 13: {
                return new ProtoMessage13(codedInputStream, extensionRegistryLite);
            }
            case 14: {
                return new ProtoContext(codedInputStream, extensionRegistryLite);
            }
            case 15: {
                return new ProtoMessage15(codedInputStream, extensionRegistryLite);
            }
            case 16: {
                return new ProtoFontList(codedInputStream, extensionRegistryLite);
            }
            case 17: {
                return new ProtoMessage17(codedInputStream, extensionRegistryLite);
            }
            case 18: {
                return new ProtoMessage18(codedInputStream, extensionRegistryLite);
            }
            case 19: {
                return new ProtoMessage19(codedInputStream);
            }
            case 23: {
                return new RecordData(codedInputStream, extensionRegistryLite);
            }
            case 25: {
                return new RepeatedMessage(codedInputStream, extensionRegistryLite);
            }
            default: {
                return new MessageParserFactory(this.elementType).handle(codedInputStream, extensionRegistryLite);
            }
        }
    }
}
