/*
 * Holds the app's server addresses as static strings that stay empty until _process_globals fills
 * them in. That method reads two base domains from system properties, falling back to built-in
 * defaults. It then derives a base URL and absolute chat endpoints from those domains and assigns
 * bare script file names alongside them. Callers read the static fields directly, because
 * getObject refuses to return an instance.
 */
package com.nortavan.safiran;

import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class api {
    private static api mostCurrent = new api();

    public Common __c = null;
    /**
     * Both domains stay empty strings until _process_globals runs, so any address built from them
     * before that call lacks its host.
     */
    public static String _domain = "";
    public static String _api_domain = "";
    /**
     * Ends in a slash, so appending a file name such as search.php gives a complete path without
     * adding a separator.
     */
    public static String _baseurl = "";
    /**
     * These fields hold bare file names with no host, unlike the chat fields further down, which
     * are full addresses.
     */
    public static String _information_php = "";
    public static String _search_php = "";
    public static String _postcategory_php = "";
    public static String _code_php = "";
    public static String _login_php = "";
    public static String _getpost_php = "";
    public static String _mark_php = "";
    public static String _like_php = "";
    public static String _getpostmarked_php = "";
    public static String _viewpost_php = "";
    public static String _reportpost_php = "";
    public static String _blocked_user_php = "";
    public static String _gettagpost_php = "";
    public static String _getmypost_php = "";
    public static String _addpostuser_php = "";
    public static String _editpostuser_php = "";
    public static String _location_php = "";
    public static String _get_last_location_php = "";
    public static String _editprofile_php = "";
    public static String _getallpostuser_php = "";
    public static String _crashreport_php = "";
    public static String _aboutus = "";
    public static String _callus = "";
    public static String _privacypage = "";
    public static String _sendfilechat_php = "";
    public static String _sendlocation_php = "";
    public static String _baseurl_chat = "";
    public static String _search_chat = "";
    /**
     * References to other modules start as null, and no method in this class assigns them.
     */
    public dateutils _dateutils = null;
    public main _main = null;
    public mysubs _mysubs = null;
    public manageactivitys _manageactivitys = null;
    public theme _theme = null;
    public socketchat _socketchat = null;
    public starter _starter = null;
    public chatutils _chatutils = null;
    public datafilter _datafilter = null;
    public db _db = null;
    public firebasemessaging _firebasemessaging = null;
    public mediavoice _mediavoice = null;
    public select_file _select_file = null;
    public tracker _tracker = null;
    public updatepost _updatepost = null;
    public uploadpost _uploadpost = null;
    public user _user = null;

    public static Object getObject() {
        // Always throws, so this module cannot be handed out as an object; its values are reached
        // only through the static fields.
        throw new RuntimeException("Code module does not support this method.");
    }

    public static String _process_globals() throws Exception {
        // System.getProperty returns its second argument when the property is unset, so the
        // default domain applies unless the JVM was started with api.domain.
        _domain = System.getProperty("api.domain", "https://news-portal.example");
        _api_domain = System.getProperty("api.api_domain", "https://api.news-portal.example");
        // Must come after _domain is assigned. It is computed once, so changing _domain later
        // leaves _baseurl unchanged.
        _baseurl = _domain + "/portal/api_app/";
        _information_php = "information.php";
        _search_php = "search.php";
        _postcategory_php = "post_category.php";
        _code_php = "code.php";
        _login_php = "login.php";
        _getpost_php = "get_post.php";
        _mark_php = "mark.php";
        _like_php = "like.php";
        _getpostmarked_php = "get_post_marked.php";
        _viewpost_php = "view_post.php";
        _reportpost_php = "Report_post.php";
        _blocked_user_php = "set_block_user.php";
        _gettagpost_php = "get_tagpost.php";
        _getmypost_php = "get_my_post.php";
        _addpostuser_php = "add_post_user.php";
        _editpostuser_php = "edit_post_user2.php";
        _location_php = "location.php";
        _get_last_location_php = "get_last_location.php";
        _editprofile_php = "edit_profile.php";
        _getallpostuser_php = "get_all_post_user.php";
        _crashreport_php = "crashReport.php";
        _aboutus = "https://news-portal.example/about";
        _callus = "https://news-portal.example/contact";
        _privacypage = "https://news-portal.example/privacy";
        // Upload, location and chat endpoints are built on _api_domain, not on _baseurl, and so
        // need this assignment to follow the line that reads api.api_domain.
        _sendfilechat_php = _api_domain + "/api/v1/upload-file";
        _sendlocation_php = _api_domain + "/api/v1/user-locations";
        _baseurl_chat = _api_domain + "/api/v1/chats";
        // Ends with a question mark so query parameters can be appended directly.
        _search_chat = _api_domain + "/api/v1/chats/search?";
        return "";
    }
}
