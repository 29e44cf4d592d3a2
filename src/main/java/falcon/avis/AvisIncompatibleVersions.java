/*
 * Immutable list of version strings holding one entry, 1.0.
 */
package falcon.avis;

import java.util.List;

public class AvisIncompatibleVersions
{
	public static final List<String> incompatibleVersions = List.of("1.0");
}
