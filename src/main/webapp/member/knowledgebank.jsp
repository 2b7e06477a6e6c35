<html><body><h1>Knowledge bank</h1></body></html>
