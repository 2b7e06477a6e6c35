/*
 * Shows the code bank page by forwarding each request to codebank.jsp unchanged.
 */
package jp.co.galmemex.pms.controller.member;

import org.slim3.controller.Controller;
import org.slim3.controller.Navigation;

public class CodebankController extends Controller {

	@Override
	public Navigation run() throws Exception {
		return forward("codebank.jsp");
	}
}
