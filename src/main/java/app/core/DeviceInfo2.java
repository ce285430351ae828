/*
 * Holds device identification strings in public mutable fields and renders them as one text
 * record. toString starts with a decoded prefix, then appends eleven fields in a fixed order
 * through BillerRegistry.appendField, each quoted with a single quote and tagged by a numeric
 * label key, and closes with the type field.
 */
package app.core;

public final class DeviceInfo2 {
    public String id;
    public String model;
    public String brand;
    public String manufacturer;
    public String product;
    public String board;
    public String device;
    public String hardware;
    public String fingerprint;
    public String title;
    public String version;
    public String type;

    @Override
    public final String toString() {
        StringBuilder exportString = new StringBuilder();
        exportString.append(StringDecoder.decode(-26744546041537L));
        // Output order runs model, brand, manufacturer, product, device, board, hardware,
        // fingerprint, id, title, version, then type, not the declaration order.
        BillerRegistry.appendField(exportString, this.model, '\'', -26903459831489L);
        BillerRegistry.appendField(exportString, this.brand, '\'', -26946409504449L);
        BillerRegistry.appendField(exportString, this.manufacturer, '\'', -27015128981185L);
        BillerRegistry.appendField(exportString, this.product, '\'', -27105323294401L);
        BillerRegistry.appendField(exportString, this.device, '\'', -27165452836545L);
        BillerRegistry.appendField(exportString, this.board, '\'', -27221287411393L);
        BillerRegistry.appendField(exportString, this.hardware, '\'', -27268532051649L);
        BillerRegistry.appendField(exportString, this.fingerprint, '\'', -27307186757313L);
        BillerRegistry.appendField(exportString, this.id, '\'', -27350136430273L);
        BillerRegistry.appendField(exportString, this.title, '\'', -27405971005121L);
        BillerRegistry.appendField(exportString, this.version, '\'', -27474690481857L);
        // The type value is appended last and followed by the closing text "'}".
        return Chain2.closeWith(exportString, this.type, "'}");
    }
}
