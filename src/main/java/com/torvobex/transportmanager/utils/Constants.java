/*
 * Holds the app's shared fixed values in one place: string keys and tags, status and role labels,
 * numeric request codes, day and month tables, and defaults. Every member is static, so callers
 * read them as Constants.NAME without an instance. The one Intent field is shared state for the
 * whole process. Most fields are not final, so any code can reassign them at run time and every
 * reader sees the change. Nothing here runs logic; a key only works where it is written and read
 * back with the same exact, case-sensitive text.
 */
package com.torvobex.transportmanager.utils;

import android.content.Intent;

public class Constants {





    /**
     * Both default coordinates start at 0.0. As boxed Double fields they can also be set to null,
     * so code that unboxes them needs a value there.
     */
    public static Double DEFUALT_LATTITUDE = 0.0;
    public static Double DEFAULT_LONGITUDE = 0.0;

    /**
     * Camera request code, matched by value in callbacks, so it must differ from any other code
     * handled in the same callback.
     */
    public static final int CAMERA = 553;


    /**
     * Vehicle status and filter labels, compared as exact, case-sensitive text, so "Running" does
     * not match "running".
     */
    public static   String
            DEFUALT = "DEFUALT",
            RUNNING = "Running",
            IDLE = "Idle",
            PARKED = "Parked",
            UNTRACKED = "Untracked",
            ALL = "All",
            OK = "OK";


    /**
     * Audio states run in order from 0 to 3 (ready to download, loading, ready to play, playing),
     * so a state advances one step at a time. REQUEST_CODE_AUDIO_UPLOAD is a request code, not a
     * state.
     */
    public static int
            AUDIO_READY_TO_DOWNLOAD = 0,
            AUDIO_LOADING = 1,
            AUDIO_READY_TO_PLAY = 2,
            AUDIO_PLAYING = 3,
            REQUEST_CODE_AUDIO_UPLOAD = 2001;



    /**
     * ZERO is the text "0", not the int 0, for comparing against values held as strings.
     */
    public static String
            EMPTY = "",
            ZERO = "0",
            ALERT = "alert";

    /**
     * Lower-case notification type names, matched as text wherever a type string is compared.
     */
    public static String VEHICLES_NOTIFICATION = "vehicle";

    public static String TRACK_NOTIFICATION = "track";
    public static String UNTRACKED_NOTIFICATION = "untracked";
    public static String HEALTH_NOTIFICATION = "health";
    public static String CHAT_NOTIFICATION = "message";
    public static String EMERGENCY = "emergency";
    public static String DANGER = "danger";
    /**
     * Upper-case key names, each spelled the same as its value, so data stored under one of these
     * is read back under the same constant.
     */
    public static String GROUP_ID = "GROUP_ID";
    public static String VEHICLE_ID = "VEHICLE_ID";
    public static String MESSAGE_ID = "message_id";
    public static String MESSAGE_DATE = "message_date";
    public static String MESSAGE_TIME = "message_time";
    public static String STATUS = "status";
    public static String MESSAGE_TYPE = "message_type";
    public static String MESSAGE = "message";
    public static String NOTIFY_LINK = "notify_link";
    public static String BUSES = "BUSES";
    public static String CARS = "CARS";
    public static String TRUCKS = "TRUCKS";
    public static String PICKUP_TRUCKS = "PICKUP_TRUCKS";
    public static String VANS = "VANS";
    public static String START_POINT = "START_POINT";
    public static String END_POINT = "END_POINT";
    public static String DROP_POINT = "DROP_POINT";
    public static String PICKUP_POINT = "PICKUP_POINT";
    /**
     * Shape names compared as text to tell a polygon area from a circle area.
     */
    public static String POLYGON_SHAPE = "polygon";
    public static String POLYGON_CIRCLE_SHAPE = "circle";
    public static String MESSAGE_TO_ID = "MESSAGE_TO_ID";
    public static String MESSAGE_DETAILS = "MESSAGE_DETAILS";
    public static String VEHICLE_IMEI = "VEHICLE_IMEI";
    public static String VEHICLE_STATUS = "VEHICLE_STATUS";
    public static String START_TIME = "START_TIME";
    public static String END_TIME = "END_TIME";
    public static String VEHICLE_PARKING_SLOTS = "VEHICLE_PARKING_SLOTS";
    public static String BUS_ASSISTANT_ID = "BUS_ASSISTANT_ID";
    public static String VEHICLE_POSITION_DETAILS = "VEHICLE_POSITION_DETAILS";
    public static String BUS_ASSISTANT_DETAILS = "BUS_ASSISTANT_DETAILS";
    public static String PENDING = "PENDING";
    public static String VEHICLE_TYPE = "VEHICLE_TYPE";
    public static String SELECTED_TIME = "SELECTED_TIME";
    public static String TIME_PICKER = "TIME_PICKER";
    public static String SELECTED_DATE = "SELECTED_DATE";
    public static String DATE_PICKER = "DATE_PICKER";
    public static String DRIVER_ID = "DRIVER_ID";
    public static String HELPER_ID = "HELPER_ID";
    public static String DRIVER_DETAILS = "DRIVER_DETAILS";
    public static String SORT_DIALOG = "SORT_DIALOG";
    public static String FRAGMENT_DRAWER = "FRAGMENT_DRAWER";

    /**
     * The repeat flag is the string "1" or "0", not a boolean.
     */
    public static String REPEAT_YES = "1";
    public static String REPEAT_NO = "0";



    /**
     * Result codes 2001 to 2004 for tunes, camera and gallery, matched by value when results come
     * back.
     */
    public static final int REQUEST_RESULT_NORMAL_TUNE = 2001;
    public static final int REQUEST_RESULT_EMERGENCY_TUNE = 2002;
    public static final int REQUEST_RESULT_CAMERA = 2003;
    public static final int REQUEST_RESULT_GALLERY = 2004;

    public static String REQUEST_DENIED = "REQUEST_DENIED";

    public static String NOTIFICATION_RECIEVER = "NOTIFICATION_RECIEVER";


    /**
     * Lower-case field names, matched by exact name when reading response data.
     */
    public static String ERROR_MESSAGE = "error_message";
    public static String RESULTS = "results";
    public static String FORMATTED_ADDRESS = "formatted_address";
    public static String FALSE = "false";
    public static String CUSTOMER = "customer";






    /**
     * File suffix including its leading dot, so it can be appended directly to a base name.
     */
    public static String MP3_FORMAT = ".mp3";


    public static int ALL_VEHICLES = 0;
    public static final String ERROR_NETWORK = "We regret for the inconvenience. Please try after some time";

    /**
     * Tune selector: 0 is normal and 1 is emergency.
     */
    public static int NORMAL_NOTIFICATION_TUNE = 0;
    public static int EMERGENCY_NOTIFICATION_TUNE = 1;

    public static int UPDATE_ALL_VEHICLES = 1;

    /**
     * Zero-based day positions starting at Sunday, so WED_POS is 3, the fourth slot.
     * java.util.Calendar numbers Sunday as 1, so its day constants are one higher than these.
     */
    public static int SUN_POS = 0;
    public static int MON_POS = 1;
    public static int TUE_POS = 2;
    public static int WED_POS = 3;
    public static int THU_POS = 4;
    public static int FRI_POS = 5;
    public static int SAT_POS = 6;


    /**
     * Short lower-case day names, in the same Sunday-first order as the positions above.
     */
    public static String SUN="sun";
    public static String MON="mon";
    public static String TUE="tue";
    public static String WED="wed";
    public static String THU="thu";
    public static String FRI="fri";
    public static String SAT="sat";

    public static String SUNDAY="sunday";
    public static String MONDAY="monday";
    public static String TUESDAY="tuesday";
    public static String WEDNESDAY="wednesday";
    public static String THURSDAY="thursday";
    public static String FRIDAY="friday";
    public static String SATURDAY="saturday";



    public static String ACTIVE="active";
    public static String INACTIVE="inactive";

    public static String TRIP_DETAILS="TRIP_DETAILS";
    public static String TRIP_ID="TRIP_ID";
    public static String SELECTED_ORDER_LIST="SELECTED_ORDER_LIST";


    /**
     * Communications section keys, compared as text.
     */
    public static String COMMUNICATIONS_MESSAGES="communications_messages";
    public static String COMMUNICATIONS_NOTIFICATIONS="communications_notifications";
    public static String COMMUNICATIONS_EMAILS="communications_emails";
    public static String COMMUNICATIONS_ANNOUNCEMENTS="communications_announcements";

    /**
     * Shared Intent holder. It starts null and stays null until some code assigns it, so readers
     * must check for null before use.
     */
    public static Intent intent=null;

    public static final String USER = "user";
    public static String TRANSPORT_MANAGER_ID = "TRANSPORT_MANAGER_ID";
    public static String FLEET_MANAGER_ID = "FLEET_MANAGER_ID";

    public static String DRIVER = "driver";
    public static String HELPER = "helper";
    /**
     * These titles contain a newline, so they render on two lines, for example "Transport" over
     * "Manager". The matching role key is lower-case and hyphenated.
     */
    public static String TRANSPORT_MANAGER_TITLE = "Transport\nManager";
    public static String TRANSPORT_MANAGER = "transport-manager";

    public static String FLEET_MANAGER_TITLE = "Fleet\nManager";
    public static String FLEET_MANAGER = "fleet-manager";

    public static String DRIVER_TITLE = "Driver";
    public static String BUS_ASSISSTANT_TITLE = "Bus\nAssistant";

    /**
     * Key names used to pass one student's fields.
     */
    public static String STUDENT_TITLE="Student";
    public static String STUDENT_ID="STUDENT_ID";
    public static String STUDENT_NAME="STUDENT_NAME";
    public static String STUDENT_CLASS="STUDENT_CLASS";
    public static String STUDENT_MOBILE="STUDENT_MOBILE";


    public static String STUDENT_PICTURE="STUDENT_PICTURE";
    public static String STUDENT_MIFARE_ID="STUDENT_MIFARE_ID";
    public static String STUDENT_ADMISSION_NO="STUDENT_ADMISSION_NO";

    public static String TEACHER_TITLE="Teacher";

    public static String TAG_VENDOR_ID = "TAG_VENDOR_ID";
    public static String TAG_VENDOR_TITLE = "Tag Vendor";

    public static String HOLIDAY = "holiday";
    public static String VOCATION = "vocation";

    public static String LEAVE_DETAILS = "LEAVE_DETAILS";


    /**
     * Two-letter ISO 639-1 language codes.
     */
    public static String ENGLISH = "en";
    public static String SPANISH = "es";
    public static String ARABIC = "ar";
    public static String PORTUGESE = "pt";

    public static String RESERVED = "Reserved";
    public static String SEATING = "Seating";

    /**
     * Default trip times in 12-hour form with a lower-case "am"; a parser needs a matching
     * pattern. Start and end default to the same time.
     */
    public static String DEFUALT_TRIP_START_TIME = "05:30 am";
    public static String DEFUALT_TRIP_END_TIME = "05:30 am";

    public static String VERIFICATION_TOKEN_SUCCESS = "A Verification Token is sent to the email id";


    /**
     * Capitalized three-letter day labels, Sunday first.
     */
    public static String CAL_SUN = "Sun";
    public static String CAL_MON = "Mon";
    public static String CAL_TUE = "Tue";
    public static String CAL_WED = "Wed";
    public static String CAL_THU = "Thu";
    public static String CAL_FRI = "Fri";
    public static String CAL_SAT = "Sat";

    /**
     * Months as two-digit, zero-padded strings from "01" for January to "12" for December. They
     * are one-based, unlike java.util.Calendar's zero-based month ints.
     */
    public static String CAL_JAN = "01";
    public static String CAL_FEB = "02";
    public static String CAL_MAR = "03";
    public static String CAL_APR = "04";
    public static String CAL_MAY = "05";
    public static String CAL_JUN = "06";
    public static String CAL_JUL = "07";
    public static String CAL_AUG = "08";
    public static String CAL_SEP = "09";
    public static String CAL_OCT = "10";
    public static String CAL_NOV = "11";
    public static String CAL_DEC = "12";


    /**
     * Drawing stage markers: 1 for start, 2 for center, 3 for end.
     */
    public static int MULTI_DRAW_START = 1;
    public static int MULTI_DRAW_CENTER = 2;
    public static int MULTI_DRAW_END = 3;

    /**
     * Attendance states, compared as capitalized text.
     */
    public static String PRESENT = "Present";
    public static String ABSENT =  "Absent";
    public static String LEAVE =  "Leave";


    // region

    // places that ask for storage permission for announcements
    public static int PERMISSION_STORAGE_ANNOUNCEMENT_LIST = 0;
    /**
     * Storage permission requests for announcements use 0 from the list and 1 from the dialog.
     */
    public static int PERMISSION_STORAGE_ANNOUNCEMENT_DIALOG = 1;

    // request codes for permissions
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 1003;
    /**
     * Permission request codes 1001 to 1008 are all distinct, so a permission result can be routed
     * by its code alone.
     */
    public static final int MY_PERMISSIONS_REQUEST_PHONE_STATE = 1004;
    public static final int MY_PERMISSIONS_REQUEST_PHONE_CALL = 1005;

    public static final int REQUEST_PERMISSIONS_CAMERA_STORAGE = 1001;
    public static final int REQUEST_PERMISSIONS_STORAGE = 1002;
    public static final int REQUEST_PERMISSIONS_CAMERA = 1006;
    public static final int REQUEST_PERMISSIONS_RECORD_AUDIO = 1007;
    public static final int REQUEST_PERMISSIONS_RECORD_STORAGE = 1008;


    /**
     * Media type for a captured image
     */
    public static final int MEDIA_TYPE_IMAGE = 1;


    // endregion




}
