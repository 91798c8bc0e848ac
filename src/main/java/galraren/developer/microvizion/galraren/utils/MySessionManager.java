/*
 * Saves login, profile, company and permission values in Android SharedPreferences and reads them
 * back through paired setter and getter methods. The values are split across three private
 * preference files. One holds user and password, one named by GCM holds the push id, department,
 * company, contact, type and the three allow flags, and one holds a single integer count. Each
 * call looks the file up again through the held Context, so separate instances share state through
 * those files rather than through fields. logout() empties only the user and password file and
 * clear() empties only the count file, so everything in the GCM file survives both.
 */
package galraren.developer.microvizion.galraren.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The annotation turns off, for the whole class, the lint check for editors that are never
 * committed.
 */
@SuppressLint("CommitPrefEdits")
public class MySessionManager {

    /**
     * File name for the user and password pair, the only file that logout() empties.
     */
    private final String PREF_USER_INFO = "rest_user_info";
    /**
     * File holding just the integer count, so clear() can reset it without touching login or
     * profile data.
     */
    private final String PREF_COUNT_INFO = "rest_count_info";
    /**
     * GCM is both a file name and the key for the push id inside that file; keys are scoped per
     * file, so reusing one string across files causes no collision.
     */
    private final String GCM = "GCM";
    /**
     * Public and not final, so any caller can replace or null it; once it is null, setters
     * silently do nothing and getters return their fallbacks.
     */
    public Context context;
    /**
     * These strings are the keys inside the preference files; changing any value leaves data
     * already saved under the old key unreachable.
     */
    private String USER = "user";
    private String gcmid = "gcmid";
    private String Department = "Department";
    private String Departmentid = "Departmentid";
    private String Allow_Chat = "Allow_Chat";
    private String Allow_Call = "Allow_Call";
    private String Allow_Report = "Allow_Report";
    private String Company_Name = "Company_Name";
    private String Image_Path = "Image_Path";
    private String Color_Code = "Color_Code";
    /**
     * The stored key is lowercase "companyid" even though the field and methods use a capital C.
     */
    private String Companyid = "companyid";
    private String Username = "Username";
    private String Number = "number";
    private String Type = "Type";
    private String Rnumber = "rnumber";
    private String Mobile = "mobile";
    private String Password = "Password";
    private String Count = "count";

    public MySessionManager(Context context) {
        this.context = context;
    }

    /**
     * Passing null removes the key, as SharedPreferences.Editor.putString defines, so getUser()
     * then returns "".
     */
    public void setUser(String user) {
        if (context != null) {
            // MODE_PRIVATE lets only this app read the file. commit() writes synchronously on the
            // calling thread, and its boolean result is not checked.
            SharedPreferences LoginPref = context.getSharedPreferences(PREF_USER_INFO, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = LoginPref.edit();
            editor.putString(USER, user);
            editor.commit();
        }
    }

    /**
     * Two fallbacks: "" means the context exists but nothing was saved, "0" means the context is
     * null. For example, a fresh install with a valid context returns "", not "0".
     */
    public String getUser() {
        if (context != null) {
            SharedPreferences LoginPref = context.getSharedPreferences(PREF_USER_INFO, Context.MODE_PRIVATE);
            return LoginPref.getString(USER, "");
        }
        return "0";
    }

    /**
     * Stored in the same file as the user name, so logout() removes both in one step.
     */
    public void setPassword(String password) {
        if (context != null) {
            SharedPreferences LoginPref = context.getSharedPreferences(PREF_USER_INFO, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = LoginPref.edit();
            editor.putString(Password, password);
            editor.commit();
        }
    }

    public String getPassword() {
        if (context != null) {
            SharedPreferences LoginPref = context.getSharedPreferences(PREF_USER_INFO, Context.MODE_PRIVATE);
            return LoginPref.getString(Password, "");
        }
        return "0";
    }

    /**
     * Written to the GCM file, not the user file, so the push id is kept across logout().
     */
    public void setGcmid(String gcm) {
        if (context != null) {
            SharedPreferences LoginPref = context.getSharedPreferences(GCM, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = LoginPref.edit();
            editor.putString(GCM, gcm);
            editor.commit();
        }
    }

    public String getGcmid() {
        if (context != null) {
            SharedPreferences LoginPref = context.getSharedPreferences(GCM, Context.MODE_PRIVATE);
            return LoginPref.getString(GCM, "");
        }
        return "0";
    }

    /**
     * This and the following string setters all write into the GCM file, so these profile values
     * outlive logout() and stay until overwritten.
     */
    public void setDepartment(String department) {
        if (context != null) {
            SharedPreferences LoginPref = context.getSharedPreferences(GCM, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = LoginPref.edit();
            editor.putString(Department, department);
            editor.commit();
        }
    }

    /**
     * Same fallbacks as getUser(): "" when unsaved, "0" when the context is null.
     */
    public String getDepartment() {
        if (context != null) {
            SharedPreferences LoginPref = context.getSharedPreferences(GCM, Context.MODE_PRIVATE);
            return LoginPref.getString(Department, "");
        }
        return "0";
    }

    public void setDepartmentid(String departmentid) {
        if (context != null) {
            SharedPreferences LoginPref = context.getSharedPreferences(GCM, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = LoginPref.edit();
            editor.putString(Departmentid, departmentid);
            editor.commit();
        }
    }

    public String getDepartmentid() {
        if (context != null) {
            SharedPreferences LoginPref = context.getSharedPreferences(GCM, Context.MODE_PRIVATE);
            return LoginPref.getString(Departmentid, "");
        }
        return "0";
    }

    public void setCompany_Name(String company_Name) {
        if (context != null) {
            SharedPreferences LoginPref = context.getSharedPreferences(GCM, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = LoginPref.edit();
            editor.putString(Company_Name, company_Name);
            editor.commit();
        }
    }

    public String getCompany_Name() {
        if (context != null) {
            SharedPreferences LoginPref = context.getSharedPreferences(GCM, Context.MODE_PRIVATE);
            return LoginPref.getString(Company_Name, "");
        }
        return "0";
    }

    /**
     * Writes under the lowercase key, so reading with a differently cased key elsewhere would find
     * nothing.
     */
    public void setCompanyid(String company_id) {
        if (context != null) {
            SharedPreferences LoginPref = context.getSharedPreferences(GCM, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = LoginPref.edit();
            editor.putString(Companyid, company_id);
            editor.commit();
        }
    }

    public String getCompanyid() {
        if (context != null) {
            SharedPreferences LoginPref = context.getSharedPreferences(GCM, Context.MODE_PRIVATE);
            return LoginPref.getString(Companyid, "");
        }
        return "0";
    }

    public void setImage_Path(String img_path) {
        if (context != null) {
            SharedPreferences LoginPref = context.getSharedPreferences(GCM, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = LoginPref.edit();
            editor.putString(Image_Path, img_path);
            editor.commit();
        }
    }

    public String getImage_Path() {
        if (context != null) {
            SharedPreferences LoginPref = context.getSharedPreferences(GCM, Context.MODE_PRIVATE);
            return LoginPref.getString(Image_Path, "");
        }
        return "0";
    }

    public void setColor_Code(String color_code) {
        if (context != null) {
            SharedPreferences LoginPref = context.getSharedPreferences(GCM, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = LoginPref.edit();
            editor.putString(Color_Code, color_code);
            editor.commit();
        }
    }

    /**
     * Returns the string exactly as stored; any parsing of it into a color happens in the caller.
     */
    public String getColor_Code() {
        if (context != null) {
            SharedPreferences LoginPref = context.getSharedPreferences(GCM, Context.MODE_PRIVATE);
            return LoginPref.getString(Color_Code, "");
        }
        return "0";
    }

    public void setUsername(String username) {
        if (context != null) {
            SharedPreferences LoginPref = context.getSharedPreferences(GCM, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = LoginPref.edit();
            editor.putString(Username, username);
            editor.commit();
        }
    }

    public String getUsername() {
        if (context != null) {
            SharedPreferences LoginPref = context.getSharedPreferences(GCM, Context.MODE_PRIVATE);
            return LoginPref.getString(Username, "");
        }
        return "0";
    }

    public void setNumber(String number) {
        if (context != null) {
            SharedPreferences LoginPref = context.getSharedPreferences(GCM, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = LoginPref.edit();
            editor.putString(Number, number);
            editor.commit();
        }
    }

    public String getNumber() {
        if (context != null) {
            SharedPreferences LoginPref = context.getSharedPreferences(GCM, Context.MODE_PRIVATE);
            return LoginPref.getString(Number, "");
        }
        return "0";
    }

    /**
     * Kept under its own key, separate from the value that setNumber() writes.
     */
    public void setRnumber(String rnumber) {
        if (context != null) {
            SharedPreferences LoginPref = context.getSharedPreferences(GCM, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = LoginPref.edit();
            editor.putString(Rnumber, rnumber);
            editor.commit();
        }
    }

    public String getRnumber() {
        if (context != null) {
            SharedPreferences LoginPref = context.getSharedPreferences(GCM, Context.MODE_PRIVATE);
            return LoginPref.getString(Rnumber, "");
        }
        return "0";
    }

    public void setMobile(String mobile) {
        if (context != null) {
            SharedPreferences LoginPref = context.getSharedPreferences(GCM, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = LoginPref.edit();
            editor.putString(Mobile, mobile);
            editor.commit();
        }
    }

    public String getMobile() {
        if (context != null) {
            SharedPreferences LoginPref = context.getSharedPreferences(GCM, Context.MODE_PRIVATE);
            return LoginPref.getString(Mobile, "");
        }
        return "0";
    }

    /**
     * Shares the GCM file with the permission flags, so logout() does not reset it.
     */
    public void setType(String type) {
        if (context != null) {
            SharedPreferences LoginPref = context.getSharedPreferences(GCM, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = LoginPref.edit();
            editor.putString(Type, type);
            editor.commit();
        }
    }

    public String getType() {
        if (context != null) {
            SharedPreferences LoginPref = context.getSharedPreferences(GCM, Context.MODE_PRIVATE);
            return LoginPref.getString(Type, "");
        }
        return "0";
    }

    /**
     * The count has its own file, so after setCount(3) followed by clear(), getCount() returns 0
     * while the user and GCM data stay.
     */
    public void setCount(int count) {
        if (context != null) {
            SharedPreferences LoginPref = context.getSharedPreferences(PREF_COUNT_INFO, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = LoginPref.edit();
            editor.putInt(Count, count);
            editor.commit();
        }
    }

    /**
     * Returns 0 both when nothing is saved and when the context is null, so unlike the string
     * getters these two cases cannot be told apart.
     */
    public int getCount() {
        if (context != null) {
            SharedPreferences LoginPref = context.getSharedPreferences(PREF_COUNT_INFO, Context.MODE_PRIVATE);
            return LoginPref.getInt(Count, 0);
        }
        return 0;
    }

    /**
     * Permission flags are stored as booleans in the GCM file, next to the profile strings.
     */
    public void setAllow_Chat(boolean allowChat) {
        if (context != null) {
            SharedPreferences LoginPref = context.getSharedPreferences(GCM, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = LoginPref.edit();
            editor.putBoolean(Allow_Chat, allowChat);
            editor.commit();
        }
    }

    /**
     * Defaults to false both when the flag was never saved and when the context is null, so the
     * permission stays off until setAllow_Chat(true) has run.
     */
    public boolean getAllow_Chat() {
        if (context != null) {
            SharedPreferences LoginPref = context.getSharedPreferences(GCM, Context.MODE_PRIVATE);
            return LoginPref.getBoolean(Allow_Chat, false);
        }
        return false;
    }

    public void setAllow_Report(boolean allowReport) {
        if (context != null) {
            SharedPreferences LoginPref = context.getSharedPreferences(GCM, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = LoginPref.edit();
            editor.putBoolean(Allow_Report, allowReport);
            editor.commit();
        }
    }

    /**
     * Same false default as getAllow_Chat(), so a report permission never saved reads as denied.
     */
    public boolean getAllow_Report() {
        if (context != null) {
            SharedPreferences LoginPref = context.getSharedPreferences(GCM, Context.MODE_PRIVATE);
            return LoginPref.getBoolean(Allow_Report, false);
        }
        return false;
    }

    public void setAllow_Call(boolean allowCall) {
        if (context != null) {
            SharedPreferences LoginPref = context.getSharedPreferences(GCM, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = LoginPref.edit();
            editor.putBoolean(Allow_Call, allowCall);
            editor.commit();
        }
    }

    /**
     * Same false default as the other two flag getters.
     */
    public boolean getAllow_Call() {
        if (context != null) {
            SharedPreferences LoginPref = context.getSharedPreferences(GCM, Context.MODE_PRIVATE);
            return LoginPref.getBoolean(Allow_Call, false);
        }
        return false;
    }

    /**
     * Unlike the setters and getters there is no null check here, so a null context throws
     * NullPointerException. clear() on the editor removes every key in the user file, which holds
     * only user and password.
     */
    public void logout() {
        SharedPreferences LoginPref = context.getSharedPreferences(PREF_USER_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = LoginPref.edit();
        editor.clear();
        // Synchronous, so getUser() and getPassword() return "" as soon as this returns.
        editor.commit();
    }

    /**
     * Empties only the count file; no method of this class empties the GCM file, so its values
     * stay until each one is overwritten. Like logout(), this throws NullPointerException if the
     * context is null.
     */
    public void clear() {
        SharedPreferences LoginPref = context.getSharedPreferences(PREF_COUNT_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = LoginPref.edit();
        editor.clear();
        editor.commit();
    }
}
