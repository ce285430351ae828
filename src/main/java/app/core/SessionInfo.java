/*
 * Holds the host, path, token, region and label strings of a session and renders them as a single
 * line of text.
 */
package app.core;

public final class SessionInfo {
  public String host;
  public String path;
  public String token;
  public String region;
  public String label;

  @Override
  public String toString() {
    // Starts with an encoded header and puts the first four fields in single quotes after their
    // encoded labels. The label is appended last, followed by "'}".
    StringBuilder builder = new StringBuilder();
    builder.append(StringDecoder.decode(-25632149511873L));
    SessionFactory.appendQuoted(builder, this.host, '\'', -25752408596161L);
    SessionFactory.appendQuoted(builder, this.path, '\'', -25808243171009L);
    SessionFactory.appendQuoted(builder, this.token, '\'', -25859782778561L);
    SessionFactory.appendQuoted(builder, this.region, '\'', -25915617353409L);
    return ClassRegistry2.appendFinal(builder, this.label, "'}");
  }
}
