<html><body><h1>Code bank</h1></body></html>
