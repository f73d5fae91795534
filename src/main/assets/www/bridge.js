// The functions the app's Java side calls on every page; each shows what it was given.
function show(text) {
	document.getElementById("status").textContent = text;
}
function statused(message) {
	show(message);
}
function showreloadpeople() {
	show("People reloaded");
}
function uploaded(path) {
	show("Uploaded " + path);
}
function offlineUploaded(taskId) {
	show("Image kept offline for task " + taskId);
}
