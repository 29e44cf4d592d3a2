/*
 * Holds the fixed channel ids for the mod's custom packets, each a class_2960 built from "avis"
 * and a path string. Senders hand one of these to ServerPlayNetworking.send together with a byte
 * buffer, as AvisPlayerSaver.resetProgressFlags does with PROGRESS_FLAGS_UPDATE, and the receiving
 * side must listen on an equal id. The strings, not the field names, decide which handler a packet
 * reaches, and every path in the class is distinct. Nothing here holds mutable state or needs a
 * call order.
 */
package falcon.avis;

import net.minecraft.class_2960;

public class AvisPackets {

    /**
     * Renaming a field is harmless, but editing a path breaks the link with any side still using
     * the old string; several paths differ from their field names, e.g. SHOOT_ID is "shoot_packet"
     * and CAR_FLASHLIGHT_UPDATE is "flashlight_state".
     */
    public static final class_2960 IN_TUTORIAL = new class_2960("avis", "in_tutorial");
    public static final class_2960 IS_AVIS_WORLD = new class_2960("avis", "is_avis_world");
    public static final class_2960 VERSION = new class_2960("avis", "version");
    public static final class_2960 SHOOT_ID = new class_2960("avis", "shoot_packet");
    public static final class_2960 SHOOT_FLARE_ID = new class_2960("avis", "shoot_flare");
    public static final class_2960 CLIENT_SPAWN_FLARE = new class_2960("avis", "client_spawn_flare");
    public static final class_2960 SHOOT_BLOCK_ID = new class_2960("avis", "shoot_block_packet");
    public static final class_2960 SHOOT_FP_SOUND_ID = new class_2960("avis", "shoot_fp_sound");
    public static final class_2960 RELOAD_ID = new class_2960("avis", "reload");
    public static final class_2960 AMMO_ID = new class_2960("avis", "ammo");
    public static final class_2960 CAN_SHOOT = new class_2960("avis", "can_shoot");
    /**
     * EYE_COLOR and EYE_COLOR_UPDATE are two separate channels; a handler on one never receives
     * packets sent on the other.
     */
    public static final class_2960 EYE_COLOR = new class_2960("avis", "eye_color");
    public static final class_2960 EYE_COLOR_UPDATE = new class_2960("avis", "eye_color_update");
    /**
     * The SERVER_ and plain variants of the face drawing and beak updates are likewise distinct
     * paths, so each needs its own handler registration.
     */
    public static final class_2960 SERVER_FACE_DRAWING_UPDATE = new class_2960("avis", "server_face_drawing_update");
    public static final class_2960 FACE_DRAWING_UPDATE = new class_2960("avis", "face_drawing_update");
    public static final class_2960 BEAK_UPDATE = new class_2960("avis", "beak_update");
    public static final class_2960 SERVER_BEAK_UPDATE = new class_2960("avis", "server_beak_update");
    /**
     * Jump packets come in client_ and _effects pairs, with separate paths for single and double
     * jumps.
     */
    public static final class_2960 CLIENT_DOUBLEJUMP = new class_2960("avis", "client_doublejump");
    public static final class_2960 DOUBLEJUMP_EFFECTS = new class_2960("avis", "doublejump_effects");
    public static final class_2960 CLIENT_SINGLEJUMP = new class_2960("avis", "client_singlejump");
    public static final class_2960 SINGLEJUMP_EFFECTS = new class_2960("avis", "singlejump_effects");
    public static final class_2960 PLAY_SOUND = new class_2960("avis", "play_sound");
    public static final class_2960 CANCEL_SOUND = new class_2960("avis", "cancel_sound");
    public static final class_2960 GENERATOR_LIST = new class_2960("avis", "generator_list");
    /**
     * The four heal channels are independent ids; stopping the whirr has its own path,
     * heal_whirr_stop, rather than a flag on heal_whirr.
     */
    public static final class_2960 HEAL_START_PLAY = new class_2960("avis", "heal_start");
    public static final class_2960 HEAL_WHIRR_PLAY = new class_2960("avis", "heal_whirr");
    public static final class_2960 HEAL_WHIRR_STOP = new class_2960("avis", "heal_whirr_stop");
    public static final class_2960 HEAL_DONE_PLAY = new class_2960("avis", "heal_done");
    public static final class_2960 FRIEND_REQUEST = new class_2960("avis", "friend_request");
    public static final class_2960 REMOVE_FRIEND = new class_2960("avis", "remove_friend");
    /**
     * The feedback codes listed beside this line are the values AvisPlayerSaver.requestFriend
     * returns.
     */
    public static final class_2960 ADD_FRIEND_FEEDBACK = new class_2960("avis", "friend_feedback");    //0 Successfully sent Request, 1 Successfully added friend, 2 Already friend, 3 Duplicate request
    public static final class_2960 REMOVE_FRIEND_FEEDBACK = new class_2960("avis", "remove_friend_feedback");
    public static final class_2960 ADD_CLIENT_FRIENDS = new class_2960("avis", "add_client_friends");
    public static final class_2960 REMOVE_CLIENT_FRIEND = new class_2960("avis", "remove_client_friend");
    public static final class_2960 CLIENT_GAMERULE_CHANGED = new class_2960("avis", "client_gamerule_changed");

    //Core Gamemode Packets
    public static final class_2960 PING_FROMCLIENT = new class_2960("avis", "ping_fromclient");
    /**
     * PING_FROMCLIENT and PING_TOCLIENTS use different paths from the REAL_PING group below, so
     * the two ping sets never share handlers.
     */
    public static final class_2960 PING_TOCLIENTS = new class_2960("avis", "ping_toclients");
    public static final class_2960 MODE_CHANGED = new class_2960("avis", "mode_changed");
    public static final class_2960 WINNER = new class_2960("avis", "mode_winner");
    public static final class_2960 COUNTDOWN = new class_2960("avis", "countdown");
    public static final class_2960 FREEZE_START = new class_2960("avis", "freeze_start");
    public static final class_2960 FREEZE_END = new class_2960("avis", "freeze_end");
    public static final class_2960 INTERMISSION_START = new class_2960("avis", "intermission_start");
    public static final class_2960 INTERMISSION_END = new class_2960("avis", "intermission_end");

    /**
     * REAL_PING, REAL_PING_TO_CLIENT and REAL_PING_TO_SERVER are three distinct ids that differ
     * only by suffix.
     */
    public static final class_2960 REAL_PING = new class_2960("avis", "real_ping");
    public static final class_2960 REAL_PING_TO_CLIENT = new class_2960("avis", "real_ping_to_client");
    public static final class_2960 REAL_PING_TO_SERVER = new class_2960("avis", "real_ping_to_server");
    /**
     * Request ids pair with reply ids by name only (request_ping_list with ping_list,
     * request_face_list with face_list); nothing in this class links them.
     */
    public static final class_2960 REQUEST_PING_LIST = new class_2960("avis", "request_ping_list");
    public static final class_2960 PING_LIST = new class_2960("avis", "ping_list");
    public static final class_2960 REQUEST_FACE_LIST = new class_2960("avis", "request_face_list");
    public static final class_2960 FACE_LIST = new class_2960("avis", "face_list");

    public static final class_2960 SPAWNPOINTS_TO_CLIENT = new class_2960("avis", "spawnpoints_to_client");
    public static final class_2960 SHOW_REFILLS = new class_2960("avis", "show_refills");

    public static final class_2960 TIME_OVERLAY = new class_2960("avis", "time_overlay");

    public static final class_2960 SEND_STATUS = new class_2960("avis", "send_status");

    /**
     * Spawn edits use four separate paths, one per action; ADD_SPAWN_DEFAULT and ADD_SPAWN are
     * distinct despite the shared prefix.
     */
    public static final class_2960 ADD_SPAWN_DEFAULT = new class_2960("avis", "add_spawn_default");
    public static final class_2960 ADD_SPAWN = new class_2960("avis", "add_spawn");
    public static final class_2960 UPDATE_SPAWN = new class_2960("avis", "update_spawn");
    public static final class_2960 REMOVE_SPAWN = new class_2960("avis", "remove_spawn");

    //Item-specific
    public static final class_2960 GLOVE_UPDATE = new class_2960("avis", "glove_update");
    /**
     * Main-hand and offhand glove updates travel on separate channels.
     */
    public static final class_2960 OFFHAND_GLOVE_UPDATE = new class_2960("avis", "offhand_glove_update");
    public static final class_2960 BIXBITE_MOTION = new class_2960("avis", "bixbite_motion");
    public static final class_2960 VELOCITY_REPLICATE = new class_2960("avis", "velocity_replicate");
    public static final class_2960 SLOW_REPLICATE = new class_2960("avis", "slow_replicate");
    public static final class_2960 MOVEMENT_SPEED_REPLICATE = new class_2960("avis", "movement_speed_replicate");

    //Hunger games Specific
    public static final class_2960 RESIST_LOOP_PLAY = new class_2960("avis", "resist_loop_play");
    /**
     * Like the heal whirr pair, the resist loop splits start and stop into two channels.
     */
    public static final class_2960 RESIST_LOOP_STOP = new class_2960("avis", "resist_loop_stop");
    /**
     * The field says UPDATE but the path is "progress_flags_toclient"; resetProgressFlags sends
     * the seven default flag values on it.
     */
    public static final class_2960 PROGRESS_FLAGS_UPDATE = new class_2960("avis", "progress_flags_toclient");
    public static final class_2960 AMETHYST_GLOVE_ACTIVATE = new class_2960("avis", "amethyst_glove_activate");
    public static final class_2960 AMETHYST_BLOCKLIST = new class_2960("avis", "amethyst_blocklist");
    public static final class_2960 AMETHYST_REMOVE = new class_2960("avis", "amethyst_remove");

    //Plane
    public static final class_2960 MUZZLE_FLASH = new class_2960("avis", "muzzle_flash");

    //Scoreboard
    public static final class_2960 REQUEST_SCOREBOARD = new class_2960("avis", "request_scoreboard");
    /**
     * REQUEST_SCOREBOARD and SEND_SCOREBOARD pair by name only, like the ping and face list ids.
     */
    public static final class_2960 SEND_SCOREBOARD = new class_2960("avis", "send_scoreboard");

    //Hunger Games
    public static final class_2960 SET_REFILLABLE = new class_2960("avis", "set_refillable");

    //CAR
    public static final class_2960 CAR_FLASHLIGHT_UPDATE = new class_2960("avis", "flashlight_state");
    public static final class_2960 HONK = new class_2960("avis", "honk");

    //Hunger Games
    public static final class_2960 HUNGERGAMES_BEACON = new class_2960("avis", "hungergames_beacon");

    //Scoreboard Updates
    public static final class_2960 CREATE_OBJECTIVE = new class_2960("avis", "create_objective");
    /**
     * Objective create, modify and delete each have their own id, so a handler for one kind of
     * change ignores the others.
     */
    public static final class_2960 MODIFY_OBJECTIVE = new class_2960("avis", "modify_objective");
    public static final class_2960 DELETE_OBJECTIVE = new class_2960("avis", "delete_objective");

    //Eating
    public static final class_2960 DISABLE_EATING = new class_2960("avis", "disable_eating");
    /**
     * Eating is toggled by two ids rather than one packet carrying a flag, so each must be
     * registered.
     */
    public static final class_2960 ENABLE_EATING = new class_2960("avis", "enable_eating");
}
