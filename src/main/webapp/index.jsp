<html><body>
<h1>PMS</h1>
<a href="/login">Login</a>
</body></html>
