/*
 * Kinds of LogicMessage, telling plain logins from teacher logins, each manual or automatic.
 */
package zaltenex.com.mobileclass.message;

public enum LogicType {
    ON_LOGIN,
    ON_AUTOLOGIN,
    ON_TEACHER_LOGIN,
    ON_TEACHER_AUTO_LOGIN
}
