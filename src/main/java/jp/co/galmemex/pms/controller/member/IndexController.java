/*
 * Serves the member top page: it logs an info message and forwards to top.jsp beside this
 * controller.
 */
package jp.co.galmemex.pms.controller.member;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.slim3.controller.Controller;
import org.slim3.controller.Navigation;

public class IndexController extends Controller {
	private static final Logger logger = Logger.getLogger("PMS Log");

	@Override
	public Navigation run() throws Exception {
		// The logged URI is a fixed string, not the request's actual path.
		logger.log(Level.INFO, "[INFO]:URI = /member/top.jsp");

		return forward("top.jsp");
	}
}
