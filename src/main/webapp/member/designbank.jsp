<html><body><h1>Design bank</h1></body></html>
