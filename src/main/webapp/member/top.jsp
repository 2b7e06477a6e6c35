<html><body>
<h1>Member top</h1>
<p>${User.email}</p>
<a href="/member/codebank">Code bank</a>
<a href="/member/designbank">Design bank</a>
<a href="/member/knowledgebank">Knowledge bank</a>
<a href="/member/projectedit">Project edit</a>
<a href="/member/projectinsert">Project insert</a>
</body></html>
