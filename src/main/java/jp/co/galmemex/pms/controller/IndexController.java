/*
 * Renders the root page by forwarding each request to index.jsp with no processing.
 */
package jp.co.galmemex.pms.controller;

import org.slim3.controller.Controller;
import org.slim3.controller.Navigation;

public class IndexController extends Controller {

	@Override
	public Navigation run() throws Exception {
		return forward("index.jsp");
	}
}
