/*
 * Builds the web service endpoint URLs by appending a method name to the base url; all fields are
 * static and are evaluated once when the class loads.
 */
package galraren.developer.microvizion.galraren.constant;

public class web_api {

    //server
    public static String url = "https://app.service.example/WebService.asmx/";

    /**
     * Endpoints ending in '?' take a query string appended by callers, while audiocall and
     * company_list have none. Reassigning url later does not update these already-built values.
     */
    public static String signup=url+"InsertUpdateUser?";
    public static String signin=url+"UserLogin?";
    public static String doc_list=url+"GetFileList?";
    public static String audiocall=url+"SaveCallRecord";
    public static String company_list=url+"GetCompanyList";
    public static String department_list=url+"GetDepartmentList?";
    public static String profile=url+"GetUserDetail?";
    public static String notification=url+"GetNotificationList?";
    public static String changepassword=url+"ChangePassword?";
    public static String gcm = url + "RegisterGCM?";
    public static String SendChatNotification = url+"SendChatNotification?";
    public static String SendChatImage = url+"SaveChatImage?";

}
