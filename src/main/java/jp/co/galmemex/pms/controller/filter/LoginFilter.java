/*
 * Servlet filter that guards the requests it is mapped to. Each request is checked with
 * LoginLogic, and visitors without a user are redirected to the platform login page, which ends
 * the chain. Signed-in users are stored in the session, logged with the requested URI and passed
 * on to the rest of the chain.
 */
package jp.co.galmemex.pms.controller.filter;

import com.google.appengine.api.users.User;
import com.google.appengine.api.users.UserService;
import com.google.appengine.api.users.UserServiceFactory;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import jp.co.galmemex.pms.logic.LoginLogic;

public class LoginFilter implements Filter {

	/**
	 * No setup is done here, and the filter keeps no fields, so nothing carries over between
	 * requests.
	 */
	@Override
	public void init(FilterConfig filterConfig) throws ServletException {
	}

	@Override
	public void doFilter(ServletRequest aReq, ServletResponse aRes, FilterChain fc)
			throws IOException, ServletException {

		Logger logger = Logger.getLogger("PMS Log");
		HttpServletRequest request = (HttpServletRequest)aReq;
		HttpServletResponse response = (HttpServletResponse)aRes;

		UserService us = UserServiceFactory.getUserService();
		User user = LoginLogic.checkLogin();
		// Returning without calling the chain means the protected resource never runs; after login
		// the browser comes back to the same URI.
		if(user == null) {
			response.sendRedirect(us.createLoginURL(request.getRequestURI()));
			return;
		}

	    HttpSession session = request.getSession();
	    // Uses the same "User" session key as LoginController, so both entry paths leave the user
	    // in the same place.
	    session.setAttribute("User", us.getCurrentUser());

	    logger.log(Level.INFO, new StringBuilder("[INFO]:Logined by ").append(user.getEmail()).toString());
	    logger.log(Level.INFO, new StringBuilder("[INFO]: URI: ").append(request.getRequestURI()).toString());

		// Reached only after the login check passes; the original request and response go on to
		// the next filter or target.
		fc.doFilter(aReq, aRes);
	}

	@Override
	public void destroy() {
	}

}
