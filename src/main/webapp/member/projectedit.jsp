<html><body><h1>Project edit</h1></body></html>
