package jp.co.galmemex.pms.logic;

import com.google.appengine.api.users.User;
import com.google.appengine.api.users.UserServiceFactory;

/**
 * Sign-in check through the App Engine Users API.
 */
public class LoginLogic {

	/**
	 * Returns the signed-in user, or null when nobody is signed in.
	 */
	public static User checkLogin() {
		// Reads the sign-in state that App Engine holds for the current request.
		return UserServiceFactory.getUserService().getCurrentUser();
	}
}
