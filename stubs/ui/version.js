// Stands in for the version file of the maker's separate UI bundle.
var TorridexRegistryUiVersion = "stub";
