/*
 * BUILD_DATE is read from the clock when the class loads, in yyyy-MM-dd form.
 */
package falcon.avis;

import java.time.LocalDate;

/**
 * Version information.
 */
public class AvisVersion {

  public static final String VERSION = "2.0.5";
  public static final String BUILD_DATE = LocalDate.now().toString();

}
