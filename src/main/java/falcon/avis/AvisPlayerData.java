/*
 * Per-player record AvisPlayerSaver stores by UUID; these defaults apply to any player first seen.
 */
package falcon.avis;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AvisPlayerData {
	public int overgrowthTexture = 0;

	public int[] progressFlags = new int[]{0, 0, 0, 0, 0, 0, 0};

	public int faceColor = 180; //Eye color
	/**
	 * 7 by 5 grid, saved as packed bytes.
	 */
	public boolean[][] faceDrawing = new boolean[7][5];
	public boolean customFace = false;
	public int hgWins = 0;

	public List<UUID> friends = new ArrayList<>();
}
