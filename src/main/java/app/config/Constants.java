package app.config;

import java.util.ArrayList;
import java.util.Map;

public final class Constants {

    //my data keys
    public final static String COLLECTION_USERS = "users"; //collection name for every user
    public final static String COLLECTION_ROOMS = "rooms";
    public final static String COLLECTION_PVP_ROOMS = "pvpRooms";
    public final static String COLLECTION_LEADERBOARD = "leaderboard"; //collection name for leaderboard info
    public final static String COLLECTION_UTILS = "utils";
    /**
     * Same string as COLLECTION_LEADERBOARD, so both names address one collection.
     */
    public final static String COLLECTION_LEADERBOARD_WORLD = "leaderboard";
    public final static String DOCUMENT_USER_COUNT = "user_count";
    public final static String FIELD_COUNT = "count";
    public final static String DOCUMENT_GP_FIELD = "gp"; //document that stores user's gp
    public final static String DOCUMENT_EMAIL = "email"; //document that stores user's email
    public final static String DOCUMENT_CURRENT_COSMETIC = "cosmetic"; //document that stores user's cosmetic
    public final static String DOCUMENT_OWNED_COSMETICS = "ownedCosmetics";
    public final static String DOCUMENT_UPDATED_AT = "updatedAt"; //when the session updated for last time
    public final static String DOCUMENT_BUY_HISTORY = "orders"; //stores all purchases made by a user
    public final static String USER_UID = "user_uid"; //key for passing current user uid with intent
    public final static String KEY_EMAIL = "user_email"; //key for user email in SharedPreferences

    //my dialog keys
    public final static String KEY_USERNAME = "username";
    public final static String KEY_TAG = "tag";
    public final static String KEY_GP = "geo_points";

    public final static String MY_CHANNEL_ID = "MY_ID_1";
    public final static String MY_CHANNEL_NAME = "MY_CHANNEL";
    public final static String MY_CHANNEL_DESCRIPTION = "MY_CHANNEL_DESCRIPTION";

    public final static String FOLDER_NAME = "panoramaFolder";

    public final static String PREFS_NAME = "myPrefsKey"; //name of the preferences

    public final static String KEY_PIC_SIGNATURE = "profile_pic_signature";
    public final static String KEY_PROFILE_PIC = "profile_picture";

    /**
     * The pack names are compile-time constants. The GpPack map constructors below can therefore
     * read them while Constants is still being initialized.
     */
    public final static String GP_PACK_1_NAME = "gp_pack_1";
    /**
     * Private and unread here; PACK_REWARDS takes its amounts from the literals in GpPackRewards,
     * so a change here alone has no effect.
     */
    private final static int GP_PACK_1_REWARD = 100;
    public final static String GP_PACK_2_NAME = "gp_pack_2";
    private final static int GP_PACK_2_REWARD = 500;
    public final static String GP_PACK_3_NAME = "gp_pack_3";
    private final static int GP_PACK_3_REWARD = 1500;
    public final static String GP_PACK_4_NAME = "gp_pack_4";
    private final static int GP_PACK_4_REWARD = 5000;
    public final static String GP_PACK_5_NAME = "gp_pack_5";
    private final static int GP_PACK_5_REWARD = 16500;

    public final static String KEY_PURCHASE_MADE = "purchases_counter";

    /**
     * COSMETIC_0 appears in neither COSMETICS nor COSMETIC_PRICE.
     */
    public final static String COSMETIC_0 = "cosm0";
    public final static String COSMETIC_1 = "cosm1";
    public final static String COSMETIC_2 = "cosm2";
    public final static String COSMETIC_3 = "cosm3";
    public final static String COSMETIC_4 = "cosm4";
    public final static String COSMETIC_5 = "cosm5";
    public final static String COSMETIC_6 = "cosm6";
    public final static String COSMETIC_7 = "cosm7";
    public final static String COSMETIC_8 = "cosm8";
    public final static String COSMETIC_9 = "cosm9";
    public final static String COSMETIC_10 = "cosm10";

    public final static String KEY_LAST_COSMETIC = "last_cosmetic"; //the last cosmetic
    public final static String KEY_CURRENT_COSMETIC = "current_cosmetic"; //the current cosmetic
    public final static String KEY_OWNED_COSMETICS = "owned_cosmetics"; //owned cosmetics
    public final static String KEY_IS_SIGNED = "is_signed"; //is user already signed
    public final static String KEY_TASK_STATUS_1 = "task_status_1"; //first live task status
    public final static String KEY_TASK_STATUS_2 = "task_status_2"; //second live task status

    //defaults
    public final static String DEFAULT_USERNAME = "user";
    public final static String DEFAULT_PROFILE_PIC = "none";
    public final static String DEFAULT_TAG = "#0000";
    public final static String DEFAULT_GOOGLE_UID = "none";
    public final static String DEFAULT_PIC_SIGNATURE = "signature";

    public final static String DEFAULT_PICTURE = "pic_num";
    public final static String OWN_PICTURE_CACHE_DIR = "myPicture";

    public final static String KEY_GAMES_PLAYED_TODAY = "games_played_today";
    public final static String KEY_MAX_SCORE_TODAY = "max_score_today";

    public final static String KEY_LAST_BET = "last_bet";

    public final static String KEY_AD_STATUS = "ad_watched";

    public final static String KEY_LAST_GAMEMODE = "last_gamemode";

    public final static String SUBSCRIPTION_STATUS = "subscription_status";

    public final static String KEY_LAST_VERIFIED_EPOCH = "last_verified_epoch";

    public final static int MAX_MOVES = 3;

    //Leaderboard record limit
    public final static int LEADERBOARD_LIMIT = 99;

    //Fields:
    public final static String KEY_IS_SYNCED_WITH_SERVER = "isSynced"; //the flag showing if user sent report score for today

    public final static double PADDING_OFFSET = 0.15;
    public final static int CENTER_RAD = 100;

    public final static float VOLUME_OFFSET = 0.01f;

    public final static int BET_VAL_1 = 25;
    public final static int BET_VAL_2 = 50;
    public final static int BET_VAL_3 = 100;

    /**
     * MAX_GAMES and MIN_GAMES_DAILY are separate limits that share the value 3; changing one does
     * not change the other.
     */
    public final static int MAX_GAMES = 3; //max times of a mini-game to play (per day)
    public final static int MIN_GAMES_DAILY = 3;
    public final static int MIN_SCORE_DAILY = 15000; //min daily score points
    public final static int AD_REWARD = 50;

    public final static int DAILY_GP_REWARD = 100;
    public final static int GP_GAME_COST_VALUE = 50;

    public final static int GP_INITIAL_VALUE = 100;

    public final static int COUNTDOWN_PVP_ROOM = 5; //countdown in sec for the game in a room
    public final static int COUNTDOWN_PVP_GAME = 60; //countdown in sec for the game in a room
    public final static int COUNTDOWN_MAX = 120; //countdown in sec for the player in a room

    public final static int GP_FRIENDLY_MATCH_COST = 25; //gp cost of a friendly match

    /**
     * Float, so an int gp value times this is a float, e.g. 25 × 2 = 50.0f, and needs a cast back
     * to int.
     */
    public final static float PVP_WIN_GP_MULTIPLIER = 2;

    public final static int PVP_WIN_GP_TAX = 5; //gp tax on a pvp win

    public final static String IS_FINISHED_PVP_INTENT = "isFinished";

    public final static String IS_DAILY_CLAIMED = "is_daily_reward_claimed"; //flag showing that the daily reward is already claimed

    public final static String TAR_LOC_PVP_INTENT = "target_location";

    public final static String LOCATION_P1_PVP_INTENT = "locationP1";

    public final static String LOCATION_P2_PVP_INTENT = "locationP2";

    public final static String TIME_PVP_INTENT = "time";

    public final static String ROOM_PVP_INTENT = "room_manager";

    public final static int AI_JOIN_COUNTDOWN = 25; //in seconds - the time for waiting for the second user in the room

    public final static String ROLE_OWNER = "owner";

    public final static String ROLE_INVITEE = "invitee";

    public final static String ROLE_CREATOR = "creator";

    /**
     * Float, not int: expressions using it are evaluated in float arithmetic.
     */
    public final static float MAX_SCORE = (float) 10000.0;

    //Collections
    public final static String[] GAME_MODES = {"Single-player", "Multiplayer"};

    //GP packs
    public final static Map<String, Integer> PACK_REWARDS = new GpPackRewards();
    public final static Map<String, Integer> PACK_IMAGES = new GpPackImages();
    public final static Map<String, String> PACK_DICOUNTS = new GpPackDiscounts();

    /**
     * Not final, unlike the maps, so it can be reassigned as well as modified.
     */
    public static ArrayList<String> COSMETICS = new CosmeticIds();

    public static final Map<String, Integer> COSMETIC_PRICE = new CosmeticPrices();
}
