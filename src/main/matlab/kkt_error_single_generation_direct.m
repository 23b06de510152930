function kkt = kkt_error_single_generation_direct(pop)
%KKT_ERROR_SINGLE_GENERATION_DIRECT Direct KKT error of each member of one ZDT6 generation.
%   KKT = KKT_ERROR_SINGLE_GENERATION_DIRECT(POP) takes one member a row of POP, its
%   decision variables as columns, or the name of a text file that holds that matrix,
%   and gives a column of KKT errors; with no output it prints one value a line.
if ischar(pop)
    pop = load(pop);
end
[N, n] = size(pop);
F = zeros(N, 2);
for i = 1:N
    F(i, :) = zdt6(pop(i, :));
end
% The bounds 0 <= xi <= 1: a member that breaks one gets 1 + its squared violations.
kkt = 1 + sum(max(-pop, 0).^2 + max(pop - 1, 0).^2, 2);
feasible = find(all(pop >= 0 & pop <= 1, 2));
z = min(F(feasible, :), [], 1) - 0.01;
h = 1e-8;
for i = feasible'
    x = pop(i, :);
    w = (F(i, :) - z) / norm(F(i, :) - z);
    G = zeros(n, 2);
    for j = 1:n
        xh = x;
        xh(j) = xh(j) + h;
        G(j, :) = (zdt6(xh) - F(i, :)) / h;
    end
    % Each variable's two bound multipliers, eliminated in closed form, leave the weight
    % k / (1 + k) on its stationarity term, with k = p q / (p + q).
    p = x' .^ 2;
    q = (1 - x') .^ 2;
    k = p .* q ./ (p + q);
    A = [sqrt(k ./ (1 + k)) .* (G ./ w); 1 1];
    b = [zeros(n, 1); 1];
    u = A \ b;
    kkt(i) = norm(A * u - b) ^ 2;
end
if nargout == 0
    fprintf('%g\n', kkt);
end
end

function f = zdt6(x)
%ZDT6 The two objectives of the ZDT6 problem at the point X.
f1 = 1 - exp(-4 * x(1)) * sin(6 * pi * x(1)) ^ 6;
g = 1 + 9 * (sum(x(2:end)) / (numel(x) - 1)) ^ 0.25;
f = [f1, g * (1 - (f1 / g) ^ 2)];
end
