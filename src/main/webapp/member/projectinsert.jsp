<html><body><h1>Project insert</h1></body></html>
