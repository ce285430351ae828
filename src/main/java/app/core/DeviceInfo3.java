/*
 * Holds a title, subtitle, hint and level and renders them as a single line of text.
 */
package app.core;

public class DeviceInfo3 {
   public String title;
   public String subtitle;
   public String hint;
   public int level;

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // An encoded header comes first, then the three strings in single quotes, and finally the
      // level as a number before the closing brace.
      builder.append(StringDecoder.decode(-26465373167297L));
      SessionFactory.appendQuoted(builder, this.title, '\'', -26568452382401L);
      SessionFactory.appendQuoted(builder, this.subtitle, '\'', -26637171859137L);
      SessionFactory.appendQuoted(builder, this.hint, '\'', -26693006433985L);
      return SessionFactory.appendInt(builder, this.level, '}');
   }
}
