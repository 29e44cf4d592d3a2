/*
 * Server settings and spawn points that AvisServerSaver saves under "server"; these numbers are
 * defaults for fresh saves.
 */
package falcon.avis;

import falcon.avis.modes.SpawnPoint;

import java.util.ArrayList;
import java.util.List;

public class AvisServerData {
	public List<SpawnPoint> spawnPoints = new ArrayList<>();
	public String mode = "normal";
	public int maxRoundTime = 12000;
	public int intermissionTime = 180;
	public int freezeTime = 200;
	public int itemCooldown = 200;
	public int gracePeriod = 100;
	public int refillTime = 6000;
}
