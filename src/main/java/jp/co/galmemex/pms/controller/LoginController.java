/*
 * Handles sign-in: it asks LoginLogic for the signed-in user and sends anyone without one to the
 * platform login page. Otherwise it records the user in the HTTP session, logs the email address
 * and forwards to the member area.
 */
package jp.co.galmemex.pms.controller;

import com.google.appengine.api.users.User;
import com.google.appengine.api.users.UserService;
import com.google.appengine.api.users.UserServiceFactory;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

import jp.co.galmemex.pms.logic.LoginLogic;

import org.slim3.controller.Controller;
import org.slim3.controller.Navigation;

public class LoginController extends Controller{
	private static final Logger logger = Logger.getLogger("PMS Log");

	@Override
	public Navigation run() throws Exception {

		UserService us = UserServiceFactory.getUserService();

		User user = LoginLogic.checkLogin();
		// A null user is treated as not signed in. The login URL brings the browser back to this
		// same request path, and returning null means no further navigation follows the redirect.
		if(user == null) {
			response.sendRedirect(us.createLoginURL(request.getRequestURI()));
			return null;
		}

		HttpSession session = request.getSession();
		// Stores the UserService's current user, not the value checkLogin returned, under the
		// session key "User".
		session.setAttribute("User", us.getCurrentUser());

		logger.log(Level.INFO, new StringBuilder("[INFO]:Logined by ").append(user.getEmail()).toString());

		return forward("/member/");
	}
}
