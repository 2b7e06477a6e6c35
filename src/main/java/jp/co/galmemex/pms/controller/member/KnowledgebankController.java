/*
 * Shows the knowledge bank page, forwarding every request straight to knowledgebank.jsp with no
 * processing.
 */
package jp.co.galmemex.pms.controller.member;

import org.slim3.controller.Controller;
import org.slim3.controller.Navigation;

public class KnowledgebankController extends Controller {

	@Override
	public Navigation run() throws Exception {
		return forward("knowledgebank.jsp");
	}
}
